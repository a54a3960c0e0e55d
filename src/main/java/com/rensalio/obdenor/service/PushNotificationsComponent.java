package com.rensalio.obdenor.service;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Takes its bindings from ObdenorConsumerLibComponent and has no modules of its own.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface PushNotificationsComponent {

    void inject(PushNotificationsService service);

}
