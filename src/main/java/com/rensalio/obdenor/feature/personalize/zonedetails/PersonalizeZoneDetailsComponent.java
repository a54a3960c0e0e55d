package com.rensalio.obdenor.feature.personalize.zonedetails;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Feature-scoped component; the consumer lib and UI handler come from ObdenorConsumerLibComponent.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface PersonalizeZoneDetailsComponent {
    void inject(PersonalizeZoneDetailsFragment fragment);

    PersonalizeZoneDetailsPresenter presenter();
}
