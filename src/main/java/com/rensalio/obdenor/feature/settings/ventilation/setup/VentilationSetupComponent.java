package com.rensalio.obdenor.feature.settings.ventilation.setup;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * ObdenorConsumerLibComponent supplies the lib and UI handler, and NavigationModule supplies the
 * transaction starter.
 */
@PerFeature
@Component(
    dependencies = ObdenorConsumerLibComponent.class,
    modules = NavigationModule.class
)
interface VentilationSetupComponent {

  VentilationSetupPresenter presenter();

  void inject(VentilationSetupFragment target);
}
