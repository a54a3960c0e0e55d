/*
 * Turns demo mode on and off by storing a flag through SessionUtils, and supplies one fixed
 * CloudDevice. Switching demo mode off also logs the user out of the consumer library.
 */
package com.rensalio.obdenor.util;

import android.content.Context;

import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.HealthBox3Type;
import com.obdenor.rensonlib.NetworkConnectionType;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Date;

public class DemoUtils {

    /**
     * Built once when the class loads. getDemoDevice returns this same instance on every call.
     */
    private final static CloudDevice DEMO_DEVICE = new CloudDevice("demo", "demo", HealthBox3Type.HEALTHBOX3,
            new Date(), "demo", false, true,
            NetworkConnectionType.UNKNOWN, "127.0.0.1", "00:0A:95:9D:68:16");


    public static void enableDemoMode(Context context) {
        SessionUtils.setDemoModeActive(context, true);
    }

    public static void disableDemoMode(Context context, ObdenorConsumerLib obdenorConsumerLib) {
        SessionUtils.setDemoModeActive(context, false);
        // Passes no callback, so the logout result is not observed here.
        obdenorConsumerLib.logoutUser(null);
    }

    public static boolean isDemoModeActive(Context context) {
        return SessionUtils.isDemoModeActive(context);
    }

    public static CloudDevice getDemoDevice() {
        return DEMO_DEVICE;
    }
}
