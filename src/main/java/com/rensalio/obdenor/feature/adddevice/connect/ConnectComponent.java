/*
 * Dagger component for the connect step: it takes ObdenorConsumerLibComponent as its dependency,
 * supplies ConnectPresenter and injects ConnectFragment.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface ConnectComponent {
    ConnectPresenter presenter();

    void inject(ConnectFragment fragment);
}
