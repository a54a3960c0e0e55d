package com.rensalio.obdenor.feature.home.zone;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * The consumer library comes from ObdenorConsumerLibComponent, which must be supplied.
 * NavigationModule may be left out.
 */
@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class,
        modules = {
                NavigationModule.class
        }
)
interface ZoneComponent {

    ZonePresenter presenter();

    void inject(ZoneFragment fragment);

}
