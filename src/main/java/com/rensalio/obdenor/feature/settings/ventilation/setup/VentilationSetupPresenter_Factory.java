/*
 * Supplies VentilationSetupPresenter instances for Dagger. Each get() builds a new presenter with
 * the no-argument constructor and then runs the members injector to fill its @Inject fields,
 * obdenorConsumerLib and uiHandler. create is a static shortcut to the constructor.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VentilationSetupPresenter_Factory implements Factory<VentilationSetupPresenter> {
  private final MembersInjector<VentilationSetupPresenter> ventilationSetupPresenterMembersInjector;

  public VentilationSetupPresenter_Factory(
      MembersInjector<VentilationSetupPresenter> ventilationSetupPresenterMembersInjector) {
    this.ventilationSetupPresenterMembersInjector = ventilationSetupPresenterMembersInjector;
  }

  @Override
  public VentilationSetupPresenter get() {
    // The constructor takes no arguments, so obdenorConsumerLib and uiHandler are set afterwards by
    // the members injector.
    return MembersInjectors.injectMembers(
        ventilationSetupPresenterMembersInjector, new VentilationSetupPresenter());
  }

  public static Factory<VentilationSetupPresenter> create(
      MembersInjector<VentilationSetupPresenter> ventilationSetupPresenterMembersInjector) {
    return new VentilationSetupPresenter_Factory(ventilationSetupPresenterMembersInjector);
  }
}
