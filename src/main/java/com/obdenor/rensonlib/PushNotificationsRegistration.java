/*
 * Carries the three strings for a push notification registration: application id, application
 * version and device token. Each is set once in the constructor.
 */
package com.obdenor.rensonlib;

public final class PushNotificationsRegistration {
    
    /*package*/ final String mApplicationId;

    
    /*package*/ final String mApplicationVersion;

    
    /*package*/ final String mDeviceToken;

    /**
     * Strings are stored without checks, so an empty or null token is accepted here.
     */
    public PushNotificationsRegistration(
            String applicationId,
            String applicationVersion,
            String deviceToken) {
        this.mApplicationId = applicationId;
        this.mApplicationVersion = applicationVersion;
        this.mDeviceToken = deviceToken;
    }

    public String getApplicationId() {
        return this.mApplicationId;
    }

    public String getApplicationVersion() {
        return this.mApplicationVersion;
    }

    public String getDeviceToken() {
        return this.mDeviceToken;
    }

    @Override
    public String toString() {
        // The output lists all three strings, including the full device token.
        return "PushNotificationsRegistration{" +
                "mApplicationId=" + mApplicationId +
                "," + "mApplicationVersion=" + mApplicationVersion +
                "," + "mDeviceToken=" + mDeviceToken +
                "}";
    }
}
