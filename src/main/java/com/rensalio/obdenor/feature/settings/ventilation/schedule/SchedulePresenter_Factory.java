/*
 * Dagger factory that builds a SchedulePresenter with its no-argument constructor and then fills
 * its injected fields through the given MembersInjector.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector) {
    this.schedulePresenterMembersInjector = schedulePresenterMembersInjector;
  }

  @Override
  public SchedulePresenter get() {
    // Construction comes first and field injection second, so the presenter's constructor cannot
    // use its injected fields.
    return MembersInjectors.injectMembers(
        schedulePresenterMembersInjector, new SchedulePresenter());
  }

  public static Factory<SchedulePresenter> create(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector) {
    return new SchedulePresenter_Factory(schedulePresenterMembersInjector);
  }
}
