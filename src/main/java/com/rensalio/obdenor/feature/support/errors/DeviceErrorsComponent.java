package com.rensalio.obdenor.feature.support.errors;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Scoped per feature. The library and UI handler come from ObdenorConsumerLibComponent.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface DeviceErrorsComponent {
    DeviceErrorsPresenter presenter();

    void inject(DeviceErrorsFragment fragment);
}
