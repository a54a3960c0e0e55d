package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Needs a ObdenorConsumerLibComponent for the lib and UI handler; NavigationModule supplies the
 * transaction starter.
 */
@PerFeature
@Component(
    dependencies = ObdenorConsumerLibComponent.class,
    modules = NavigationModule.class
)
interface SettingsZoneIconComponent {

    SettingsZoneIconPresenter presenter();

    void inject(SettingsZoneIconFragment fragment);
}
