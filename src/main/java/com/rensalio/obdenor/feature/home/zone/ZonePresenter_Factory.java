/*
 * Supplies ZonePresenter instances for dependency injection. Each get() builds a new presenter
 * with the no-argument constructor, then runs it through the members injector so its injected
 * field is filled before the presenter is returned.
 */
package com.rensalio.obdenor.feature.home.zone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ZonePresenter_Factory implements Factory<ZonePresenter> {
  private final MembersInjector<ZonePresenter> zonePresenterMembersInjector;

  public ZonePresenter_Factory(
      MembersInjector<ZonePresenter> zonePresenterMembersInjector) {
    this.zonePresenterMembersInjector = zonePresenterMembersInjector;
  }

  @Override
  public ZonePresenter get() {
    return MembersInjectors.injectMembers(
        zonePresenterMembersInjector, new ZonePresenter());
  }

  public static Factory<ZonePresenter> create(
      MembersInjector<ZonePresenter> zonePresenterMembersInjector) {
    return new ZonePresenter_Factory(zonePresenterMembersInjector);
  }
}
