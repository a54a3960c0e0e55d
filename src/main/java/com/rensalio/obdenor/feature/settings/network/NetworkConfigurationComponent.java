package com.rensalio.obdenor.feature.settings.network;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Scoped per feature. Library objects come from ObdenorConsumerLibComponent, and navigation comes
 * from NavigationModule.
 */
@PerFeature
@Component(
    dependencies = ObdenorConsumerLibComponent.class,
    modules = NavigationModule.class
)
interface NetworkConfigurationComponent {

    /**
     * The fragment's createPresenter() obtains its presenter here.
     */
    NetworkConfigurationPresenter presenter();

    void inject(NetworkConfigurationFragment f);
}
