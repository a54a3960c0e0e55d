/*
 * Stores app session flags (skip intro, demo mode) and the last successfully sent
 * push-notification registration in one private SharedPreferences file named after the package.
 * Push registration is asynchronous. getInstanceId asks Firebase Instance ID for a token, and
 * GetInstanceIdListener passes the token to onPushNotificationsTokenReceived. That method sends a
 * registration to the consumer library only when it differs from the stored one.
 * SendPushNotificationsTokenCallback writes the registration, as JSON, only after the send
 * succeeds, so a failed send is retried the next time a token arrives.
 */
package com.rensalio.obdenor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.PushNotificationsRegistration;
import com.obdenor.rensonlib.PushNotificationsRegistrationCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionUtils {

    private static final String KEY_SKIP_INTRO = "skip_intro";
    private static final String KEY_PUSH_NOTIFICATIONS_REGISTRATION = "push_notifications_registration";
    private static final String KEY_DEMO_MODE_ACTIVE = "demo_mode_active";
    /**
     * Cached from the first Context passed in and reused for every later call.
     */
    private static SharedPreferences sharedPreferences;

    public static void getInstanceId(Context context, ObdenorConsumerLib obdenorConsumerLib,
                                     UIHandler uiHandler) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new GetInstanceIdListener(context, obdenorConsumerLib, uiHandler));
    }

    public static void onPushNotificationsTokenReceived(Context context, String token,
                                                        ObdenorConsumerLib obdenorConsumerLib, UIHandler uiHandler) {
        PushNotificationsRegistration newRegistration = buildPushNotificationsRegistration(token);
        PushNotificationsRegistration oldRegistration = getPushNotificationsRegistration(context);

        // areEqual returns false when nothing is stored, so the first token is always sent. The
        // same token with the same application version is not sent again.
        if (!areEqual(newRegistration, oldRegistration)) {
            obdenorConsumerLib.registerForPushNotifications(newRegistration,
                    new SendPushNotificationsTokenCallback(context, newRegistration, uiHandler));
        }
    }

    public static void setSkipIntro(Context context, boolean skipIntro) {
        getSharedPreferences(context).edit()
                .putBoolean(KEY_SKIP_INTRO, skipIntro)
                .apply();
    }

    public static boolean shouldSkipIntro(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_SKIP_INTRO, false);
    }

    static boolean isDemoModeActive(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_DEMO_MODE_ACTIVE, false);
    }

    static void setDemoModeActive(Context context, boolean active) {
        getSharedPreferences(context).edit()
                .putBoolean(KEY_DEMO_MODE_ACTIVE, active)
                .apply();
    }

    /**
     * Compares only the device token and the application version; the application id is ignored.
     * Two nulls count as equal, and one null counts as different.
     */
    private static boolean areEqual(PushNotificationsRegistration pnr1, PushNotificationsRegistration pnr2) {
        if (pnr1 == pnr2) return true;
        if (pnr1 == null || pnr2 == null) return false;
        return pnr1.getDeviceToken().equals(pnr2.getDeviceToken()) &&
                pnr1.getApplicationVersion().equals(pnr2.getApplicationVersion());
    }

    private static PushNotificationsRegistration buildPushNotificationsRegistration(String token) {
        return new PushNotificationsRegistration("be.obdenor.healthbox3", "1.5.2", token);
    }

    /**
     * Returns null when nothing is stored or the stored text is unreadable. Either case is treated
     * as "not registered yet".
     */
    private static PushNotificationsRegistration getPushNotificationsRegistration(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String savedJSON = sharedPreferences.getString(KEY_PUSH_NOTIFICATIONS_REGISTRATION, null);
        return PushNotificationsRegistrationJSON.fromJSON(savedJSON);
    }

    /**
     * Lazy initialization without synchronization. MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    /**
     * If toJSON returns null, null is stored, which later reads back as no registration.
     */
    private static void setPushNotificationsRegistration(Context context, PushNotificationsRegistration pushNotificationsRegistration) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit()
                .putString(KEY_PUSH_NOTIFICATIONS_REGISTRATION, PushNotificationsRegistrationJSON.toJSON(pushNotificationsRegistration))
                .apply();
    }

    private static class GetInstanceIdListener implements OnCompleteListener<InstanceIdResult> {

        private final Context context;
        private final ObdenorConsumerLib obdenorConsumerLib;
        private final UIHandler uiHandler;

        private GetInstanceIdListener(Context context, ObdenorConsumerLib obdenorConsumerLib, UIHandler uiHandler) {
            this.context = context;
            this.obdenorConsumerLib = obdenorConsumerLib;
            this.uiHandler = uiHandler;
        }

        @Override
        public void onComplete(Task<InstanceIdResult> task) {
            // A successful task can still have a null result. That case and an outright failure
            // both reach the warning below, where getException may be null.
            if (task.isSuccessful()) {
                // Get new Instance ID token
                InstanceIdResult instanceIdResult = task.getResult();

                if (instanceIdResult != null) {
                    uiHandler.iLog(this, "getInstanceId token received");
                    onPushNotificationsTokenReceived(context, instanceIdResult.getToken(), obdenorConsumerLib, uiHandler);
                    return;
                }
            }

            uiHandler.wLog(this, "getInstanceId failed", task.getException());
        }
    }

    /**
     * Keeps the registration that was sent, so the exact object confirmed by the library is the
     * one persisted.
     */
    private static class SendPushNotificationsTokenCallback extends PushNotificationsRegistrationCallback {

        private final Context context;
        private final PushNotificationsRegistration registration;
        private final UIHandler uiHandler;

        private SendPushNotificationsTokenCallback(Context context, PushNotificationsRegistration registration, UIHandler uiHandler) {
            this.context = context;
            this.registration = registration;
            this.uiHandler = uiHandler;
        }

        @Override
        public void onPushNotificationsRegistrationError(String message) {
            // Nothing is stored on error, so the stored registration stays as it was and the next
            // token triggers a new attempt.
            uiHandler.eLog(this, "Failed to send push notifications token: " + message);
        }

        @Override
        public void onPushNotificationsRegistrationSuccess() {
            uiHandler.dLog(this, "Successfully sent push notifications token");
            setPushNotificationsRegistration(context, registration);
        }
    }

    /**
     * Converts a registration to and from a flat JSON object with three string fields.
     */
    private static class PushNotificationsRegistrationJSON {

        private static final String APPLICATION_ID = "ApplicationId";
        private static final String APPLICATION_VERSION = "ApplicationVersion";
        private static final String DEVICE_TOKEN = "DeviceToken";

        private static PushNotificationsRegistration fromJSON(String json) {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing preference returns
            // null without parsing.
            if (TextUtils.isEmpty(json)) return null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                return new PushNotificationsRegistration(jsonObject.getString(APPLICATION_ID),
                        jsonObject.getString(APPLICATION_VERSION),
                        jsonObject.getString(DEVICE_TOKEN));
            } catch (JSONException e) {
                // A missing field or malformed JSON also gives null instead of throwing.
                return null;
            }
        }

        private static String toJSON(PushNotificationsRegistration pushNotificationsRegistration) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(APPLICATION_ID, pushNotificationsRegistration.getApplicationId());
                jsonObject.put(APPLICATION_VERSION, pushNotificationsRegistration.getApplicationVersion());
                jsonObject.put(DEVICE_TOKEN, pushNotificationsRegistration.getDeviceToken());
            } catch (JSONException e) {
                return null;
            }
            return jsonObject.toString();
        }
    }
}
