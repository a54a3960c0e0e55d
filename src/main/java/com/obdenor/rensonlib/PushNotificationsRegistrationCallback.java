/*
 * Abstract listener: success with no data, or an error string.
 */
package com.obdenor.rensonlib;

public abstract class PushNotificationsRegistrationCallback {
    public abstract void onPushNotificationsRegistrationSuccess();

    public abstract void onPushNotificationsRegistrationError(String parameter0);
}
