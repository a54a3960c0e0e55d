package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Per-feature component for the troubleshooter screen. Its library bindings come from
 * ObdenorConsumerLibComponent.
 */
@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class
)
interface LinkDeviceTroubleshooterComponent {

    void inject(LinkDeviceTroubleshooterFragment fragment);

    LinkDeviceTroubleshooterPresenter presenter();
}
