/*
 * Creates presenters by calling the no-argument constructor and then running the members injector,
 * so every instance leaves get() with its library and UI handler set.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsZoneDetailsPresenter_Factory implements Factory<SettingsZoneDetailsPresenter> {
  private final MembersInjector<SettingsZoneDetailsPresenter> settingsZoneDetailsPresenterMembersInjector;

  public SettingsZoneDetailsPresenter_Factory(
      MembersInjector<SettingsZoneDetailsPresenter> settingsZoneDetailsPresenterMembersInjector) {
    this.settingsZoneDetailsPresenterMembersInjector = settingsZoneDetailsPresenterMembersInjector;
  }

  @Override
  public SettingsZoneDetailsPresenter get() {
    // Nothing is cached here, so each get() returns a new presenter.
    return MembersInjectors.injectMembers(
        settingsZoneDetailsPresenterMembersInjector, new SettingsZoneDetailsPresenter());
  }

  /**
   * Static entry point that the component's initialize uses to wrap the members injector.
   */
  public static Factory<SettingsZoneDetailsPresenter> create(
      MembersInjector<SettingsZoneDetailsPresenter> settingsZoneDetailsPresenterMembersInjector) {
    return new SettingsZoneDetailsPresenter_Factory(settingsZoneDetailsPresenterMembersInjector);
  }
}
