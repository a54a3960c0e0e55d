/*
 * Creates SettingsZoneIconPresenter instances for the component: each get() constructs a new
 * presenter and runs the members injector on it, so callers receive a presenter with its lib and
 * UI handler already set.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsZoneIconPresenter_Factory
    implements Factory<SettingsZoneIconPresenter> {
  private final MembersInjector<SettingsZoneIconPresenter> settingsZoneIconPresenterMembersInjector;

  public SettingsZoneIconPresenter_Factory(
      MembersInjector<SettingsZoneIconPresenter> settingsZoneIconPresenterMembersInjector) {
    this.settingsZoneIconPresenterMembersInjector = settingsZoneIconPresenterMembersInjector;
  }

  @Override
  public SettingsZoneIconPresenter get() {
    // Constructs with the no-argument constructor, then injects fields, so the lib and UI handler
    // are still null inside the constructor.
    return MembersInjectors.injectMembers(
        settingsZoneIconPresenterMembersInjector, new SettingsZoneIconPresenter());
  }

  public static Factory<SettingsZoneIconPresenter> create(
      MembersInjector<SettingsZoneIconPresenter> settingsZoneIconPresenterMembersInjector) {
    return new SettingsZoneIconPresenter_Factory(settingsZoneIconPresenterMembersInjector);
  }
}
