package com.rensalio.obdenor.feature.home.zones;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * One instance per feature scope. A ObdenorConsumerLibComponent must be supplied when it is built.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface ZonesActivityComponent {
    ZonesPresenter presenter();
    void inject(ZonesActivity activity);
}
