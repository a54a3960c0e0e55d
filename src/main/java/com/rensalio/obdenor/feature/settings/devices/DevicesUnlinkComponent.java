package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Builds the presenter and injects the fragment. Library objects come from
 * ObdenorConsumerLibComponent.
 */
@PerFeature
@Component(modules = NavigationModule.class, dependencies = ObdenorConsumerLibComponent.class)
interface DevicesUnlinkComponent {
    DevicesUnlinkPresenter presenter();

    void inject(DevicesUnlinkFragment devicesUnlinkFragment);
}
