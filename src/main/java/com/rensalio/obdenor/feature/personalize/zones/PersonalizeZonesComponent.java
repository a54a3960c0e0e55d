package com.rensalio.obdenor.feature.personalize.zones;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Scoped per feature; the library and the UI handler come from ObdenorConsumerLibComponent.
 */
@PerFeature
@Component(
    modules = NavigationModule.class,
    dependencies = ObdenorConsumerLibComponent.class
)
interface PersonalizeZonesComponent {

    PersonalizeZonesPresenter presenter();

    void inject(PersonalizeZonesFragment fragment);
}
