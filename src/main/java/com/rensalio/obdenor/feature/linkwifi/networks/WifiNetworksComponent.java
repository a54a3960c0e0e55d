/*
 * Declares the feature-scoped graph that supplies WifiNetworksPresenter and injects
 * WifiNetworksFragment.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Instances depend on ObdenorConsumerLibComponent, which the builder requires.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface WifiNetworksComponent {

    WifiNetworksPresenter presenter();

    /**
     * The fragment calls this right after building the component and asks for its presenter
     * separately.
     */
    void inject(WifiNetworksFragment fragment);
}
