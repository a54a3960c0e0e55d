/*
 * Declares the feature's injection graph, which draws on the consumer-lib component and the
 * navigation module. It exposes the presenter and fills a fragment's fields.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@Component(
  modules = NavigationModule.class,
  dependencies = ObdenorConsumerLibComponent.class
)
@PerFeature
interface PersonalizeZoneIconComponent {
    PersonalizeZoneIconPresenter presenter();
    void inject(PersonalizeZoneIconFragment fragment);
}
