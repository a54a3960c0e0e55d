/*
 * Dagger factory that builds a ManualModePresenter with its no-argument constructor and then fills
 * its injected fields through the supplied MembersInjector, so each get call returns a new,
 * injected instance.
 */
package com.rensalio.obdenor.feature.home.manual;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ManualModePresenter_Factory implements Factory<ManualModePresenter> {
  private final MembersInjector<ManualModePresenter> manualModePresenterMembersInjector;

  public ManualModePresenter_Factory(
      MembersInjector<ManualModePresenter> manualModePresenterMembersInjector) {
    this.manualModePresenterMembersInjector = manualModePresenterMembersInjector;
  }

  /**
   * Injection happens after construction, so the presenter's injected fields are still null inside
   * its constructor.
   */
  @Override
  public ManualModePresenter get() {
    return MembersInjectors.injectMembers(
        manualModePresenterMembersInjector, new ManualModePresenter());
  }

  public static Factory<ManualModePresenter> create(
      MembersInjector<ManualModePresenter> manualModePresenterMembersInjector) {
    return new ManualModePresenter_Factory(manualModePresenterMembersInjector);
  }
}
