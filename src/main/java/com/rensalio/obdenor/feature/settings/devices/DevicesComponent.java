package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * One instance per feature. It needs a ObdenorConsumerLibComponent as its parent.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface DevicesComponent {

    DevicesPresenter presenter();

    void inject(DevicesFragment fragment);
}
