/*
 * Creates a presenter with its no-argument constructor and then fills its fields through the given
 * members injector, so each get() returns a new, fully injected instance.
 * DaggerSettingsZonesComponent builds one of these and calls get() from presenter().
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsZonesPresenter_Factory implements Factory<SettingsZonesPresenter> {
  private final MembersInjector<SettingsZonesPresenter> settingsZonesPresenterMembersInjector;

  public SettingsZonesPresenter_Factory(MembersInjector<SettingsZonesPresenter> settingsZonesPresenterMembersInjector) {  
    this.settingsZonesPresenterMembersInjector = settingsZonesPresenterMembersInjector;
  }

  @Override
  public SettingsZonesPresenter get() {  
    // Injection runs only after the constructor returns, so the constructor must not read the
    // injected fields. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(settingsZonesPresenterMembersInjector, new SettingsZonesPresenter());
  }

  public static Factory<SettingsZonesPresenter> create(MembersInjector<SettingsZonesPresenter> settingsZonesPresenterMembersInjector) {  
    return new SettingsZonesPresenter_Factory(settingsZonesPresenterMembersInjector);
  }
}
