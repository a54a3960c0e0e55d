/*
 * Stand-in for the unserved Firebase Cloud Messaging library: the base of the app's push
 * service. No push server is reached and the install's token never changes (see
 * FirebaseInstanceId), so onNewToken is only the hook the app's service overrides.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with a new token for this install. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
