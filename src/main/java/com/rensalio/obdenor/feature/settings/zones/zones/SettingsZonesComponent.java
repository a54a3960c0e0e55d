package com.rensalio.obdenor.feature.settings.zones.zones;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Built once per feature. It needs ObdenorConsumerLibComponent as a parent for the library and UI
 * handler.
 */
@PerFeature
@Component(
    modules = {
        NavigationModule.class
    },
    dependencies = ObdenorConsumerLibComponent.class
)
interface SettingsZonesComponent {
    SettingsZonesPresenter presenter();

    void inject(SettingsZonesFragment fragment);
}
