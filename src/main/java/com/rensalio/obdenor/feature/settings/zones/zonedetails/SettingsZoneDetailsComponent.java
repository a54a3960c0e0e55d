/*
 * Declares the zone-details settings graph, which depends on ObdenorConsumerLibComponent and
 * includes NavigationModule. It hands out the presenter and injects the fragment's fields.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class,
    modules = NavigationModule.class)
interface SettingsZoneDetailsComponent {

  SettingsZoneDetailsPresenter presenter();

  void inject(SettingsZoneDetailsFragment settingsZoneDetailsFragment);
}
