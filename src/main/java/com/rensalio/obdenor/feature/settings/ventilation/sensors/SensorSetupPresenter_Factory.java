/*
 * Dagger factory for SensorSetupPresenter: each get call makes a new presenter through its
 * no-argument constructor and runs the MembersInjector given to create over it, which fills the
 * injected fields.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SensorSetupPresenter_Factory implements Factory<SensorSetupPresenter> {
  private final MembersInjector<SensorSetupPresenter> sensorSetupPresenterMembersInjector;

  public SensorSetupPresenter_Factory(
      MembersInjector<SensorSetupPresenter> sensorSetupPresenterMembersInjector) {
    this.sensorSetupPresenterMembersInjector = sensorSetupPresenterMembersInjector;
  }

  @Override
  public SensorSetupPresenter get() {
    // injectMembers returns the presenter it injected.
    return MembersInjectors.injectMembers(
        sensorSetupPresenterMembersInjector, new SensorSetupPresenter());
  }

  public static Factory<SensorSetupPresenter> create(
      MembersInjector<SensorSetupPresenter> sensorSetupPresenterMembersInjector) {
    return new SensorSetupPresenter_Factory(sensorSetupPresenterMembersInjector);
  }
}
