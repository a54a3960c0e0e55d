/*
 * Stand-in for the unserved Firebase Instance ID library (the push service's id for this
 * install): the token is made at random the first time it is asked for and kept in the
 * application's SharedPreferences for the rest of the install.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final String PREFERENCES_NAME = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** A completed task with this install's token, or failed when there is no application yet. */
    public Task<InstanceIdResult> getInstanceId() {
        final Context context;
        try {
            // getInstance() is given no Context, so the running application is asked for.
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application is running"));
        }
        return Tasks.forResult(new InstanceIdResult(getToken(context)));
    }

    private synchronized String getToken(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            final byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
