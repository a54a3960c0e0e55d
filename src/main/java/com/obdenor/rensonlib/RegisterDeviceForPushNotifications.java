/*
 * Type with no fields, whose toString returns only its name with empty braces.
 */
package com.obdenor.rensonlib;

public final class RegisterDeviceForPushNotifications {

    @Override
    public String toString() {
        return "RegisterDeviceForPushNotifications{" +
                "}";
    }
}
