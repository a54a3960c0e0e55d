/*
 * Declares a per-feature component that depends on ObdenorConsumerLibComponent, includes
 * NavigationModule, exposes the presenter and injects SensorSetupFragment.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class,
        modules = NavigationModule.class
)
interface SensorSetupComponent {

    SensorSetupPresenter presenter();

    void inject(SensorSetupFragment sensorSetupFragment);
}
