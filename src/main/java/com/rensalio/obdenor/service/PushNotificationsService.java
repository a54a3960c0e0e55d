/*
 * Receives refreshed Firebase messaging tokens, logs them, and passes them to SessionUtils
 * together with the consumer library and the UI handler.
 */
package com.rensalio.obdenor.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.util.SessionUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

public class PushNotificationsService extends FirebaseMessagingService {

    @Inject ObdenorConsumerLib obdenorConsumerLib;
    @Inject UIHandler uiHandler;

    private PushNotificationsComponent pushNotificationsComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the component and injects it once per instance; the fields stay null until this
        // runs, and onNewToken depends on them.
        if (pushNotificationsComponent == null) {
            pushNotificationsComponent = DaggerPushNotificationsComponent.builder()
                    .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(this))
                    .build();
            pushNotificationsComponent.inject(this);
        }
    }

    @Override
    public void onNewToken(String token) {
        uiHandler.iLog(this, "Refreshed token: " + token);
        // Passes this service as the context along with both injected dependencies.
        SessionUtils.onPushNotificationsTokenReceived(this, token, obdenorConsumerLib, uiHandler);
    }

}
