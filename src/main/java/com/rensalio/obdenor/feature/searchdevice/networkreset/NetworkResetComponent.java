package com.rensalio.obdenor.feature.searchdevice.networkreset;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Scoped per feature. It needs ObdenorConsumerLibComponent as a dependency, plus NavigationModule
 * for the fragment's transaction starter.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface NetworkResetComponent {
    NetworkResetPresenter presenter();

    void inject(NetworkResetFragment fragment);
}
