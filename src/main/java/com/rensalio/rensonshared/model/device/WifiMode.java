/*
 * Works out the device's WiFi mode from its access-point and client statuses. First it checks the
 * phone's own network: if the phone is on a network whose SSID matches neither the device's access
 * point nor its client connection, the result is CABLE. Otherwise the access-point status picks
 * the row and the client status the column of a fixed table.
 */
package com.rensalio.rensonshared.model.device;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.rensalio.rensonshared.util.WifiUtils;
import com.obdenor.rensonlib.WifiAccessPointStatus;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;
import com.obdenor.rensonlib.WifiConnectionStatus;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;

public enum WifiMode {

    ACCESS_POINT, CABLE, CLIENT, MULTI_ROLE, UNKNOWN;

    public static WifiMode fromRensonlibEquivalents(
            WifiInfo systemInfo,
            WifiAccessPointStatusInfo apStatusInfo,
            WifiConnectionStatusInfo connectionStatusInfo) {
        // this is the actual WiFi network the phone is connected to,
        // NOT the WiFi network the device is connected to
        String systemSsid = null;
        // With no system info the SSID stays null and the CABLE check is skipped.
        if (systemInfo != null) {
            systemSsid = systemInfo.getSSID();
            // The platform reports a placeholder when the SSID is not available; treat it as absent.
            if ("<unknown ssid>".equals(systemSsid)) {
                systemSsid = null;
            }
            // Before Android 10 (Q), a missing SSID is taken from the saved configuration that
            // matches the current connection.
            if (systemSsid == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                WifiConfiguration configuration = WifiUtils.getMatchingConfiguration(systemInfo);
                if (configuration != null) {
                    systemSsid = configuration.SSID;
                }
            }
        }
        if (systemSsid != null && !isAccessPointSsid(systemSsid, apStatusInfo)
                && !isClientSsid(systemSsid, connectionStatusInfo)) {
            // android connected to WiFi, but device does not have equivalent SSID
            return CABLE;
        }
        // read wifi mode from device
        switch (apStatusInfo.getStatus()) {
            case FAILED:
            case ENABLED:
                switch (connectionStatusInfo.getStatus()) {
                    case CONNECTED:
                        return MULTI_ROLE;
                    case CONNECTING:
                        return MULTI_ROLE;
                    case CONNECTION_FAILED:
                        return MULTI_ROLE;
                    default:
                        return ACCESS_POINT;
                }
            // With the access point off or unknown, any client activity gives CLIENT and none
            // gives UNKNOWN.
            case DISABLED:
            case UNKNOWN:
                switch (connectionStatusInfo.getStatus()) {
                    case CONNECTED:
                        return CLIENT;
                    case CONNECTING:
                        return CLIENT;
                    case CONNECTION_FAILED:
                        return CLIENT;
                    default:
                        return UNKNOWN;
                }
        }
        // Reached only for access-point statuses not listed in the switch.
        return UNKNOWN;
    }

    /**
     * Counts only when the access point is not DISABLED and the SSIDs match ignoring quotes;
     * WifiInfo reports SSIDs wrapped in quotes.
     */
    private static boolean isAccessPointSsid(
            String systemSsid, WifiAccessPointStatusInfo apStatusInfo) {
        return apStatusInfo.getStatus() != WifiAccessPointStatus.DISABLED
                && WifiUtils.equalsIgnoreQuotes(systemSsid, apStatusInfo.getSsid());
    }

    /**
     * Only a CONNECTED client counts, so a still-connecting device with a matching SSID can still
     * produce CABLE.
     */
    private static boolean isClientSsid(
            String systemSsid, WifiConnectionStatusInfo connectionStatusInfo) {
        return connectionStatusInfo.getStatus() == WifiConnectionStatus.CONNECTED
                && WifiUtils.equalsIgnoreQuotes(systemSsid, connectionStatusInfo.getSsid());
    }
}
