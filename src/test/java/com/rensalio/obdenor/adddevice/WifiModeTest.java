/*
 * Checks how WifiMode.fromRensonlibEquivalents combines three inputs into one mode. The inputs are
 * the phone's Wi-Fi info, the status of the unit's access point and the status of the unit's
 * client connection. No app is launched; the test only builds the inputs and compares the modes.
 */
package com.rensalio.obdenor.adddevice;

import static org.junit.Assert.assertEquals;

import android.net.wifi.WifiInfo;

import com.obdenor.rensonlib.WifiAccessPointStatus;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;
import com.obdenor.rensonlib.WifiConnectionStatus;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;
import com.rensalio.rensonshared.model.device.WifiMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

/** Offline adding: the Wi-Fi mode that decides between linking the access point to the home Wi-Fi, adding, and failure. */
@RunWith(RobolectricTestRunner.class)
public class WifiModeTest {

    /**
     * The access point has the same name in both states, so only its status differs between AP_ON
     * and AP_OFF.
     */
    private static final WifiAccessPointStatusInfo AP_ON = new WifiAccessPointStatusInfo(WifiAccessPointStatus.ENABLED, "HB3_1001");
    private static final WifiAccessPointStatusInfo AP_OFF = new WifiAccessPointStatusInfo(WifiAccessPointStatus.DISABLED, "HB3_1001");
    private static final WifiConnectionStatusInfo ON_HOME = new WifiConnectionStatusInfo("Home", WifiConnectionStatus.CONNECTED, true);
    /**
     * The unit's client is disabled and has an empty network name.
     */
    private static final WifiConnectionStatusInfo NO_CLIENT = new WifiConnectionStatusInfo("", WifiConnectionStatus.DISABLED, false);

    /**
     * Builds a WifiInfo through Robolectric's shadow and sets only its SSID, the network the phone
     * is on.
     */
    private static WifiInfo phoneOn(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        org.robolectric.Shadows.shadowOf(info).setSSID(ssid);
        return info;
    }

    @Test
    public void theModeFollowsThePhonesNetworkAndTheUnitsAccessPointAndClient() {
        // With the phone on the unit's access point, the mode is ACCESS_POINT when there is no
        // client and MULTI_ROLE when the client is on Home.
        assertEquals(WifiMode.ACCESS_POINT, WifiMode.fromRensonlibEquivalents(phoneOn("HB3_1001"), AP_ON, NO_CLIENT));
        assertEquals(WifiMode.MULTI_ROLE, WifiMode.fromRensonlibEquivalents(phoneOn("HB3_1001"), AP_ON, ON_HOME));
        // With the phone and the unit both on Home and the access point off, the mode is CLIENT.
        assertEquals(WifiMode.CLIENT, WifiMode.fromRensonlibEquivalents(phoneOn("Home"), AP_OFF, ON_HOME));
        assertEquals("the phone on a network the unit is not on", WifiMode.CABLE,
                WifiMode.fromRensonlibEquivalents(phoneOn("Neighbours"), AP_ON, ON_HOME));
        // A null phone info gives UNKNOWN. A fresh WifiInfo with no SSID set is not treated like
        // null and still gives ACCESS_POINT while the access point is on.
        assertEquals(WifiMode.UNKNOWN, WifiMode.fromRensonlibEquivalents(null, AP_OFF, NO_CLIENT));
        assertEquals("the phone's network not known", WifiMode.ACCESS_POINT,
                WifiMode.fromRensonlibEquivalents(ShadowWifiInfo.newInstance(), AP_ON, NO_CLIENT));
    }
}
