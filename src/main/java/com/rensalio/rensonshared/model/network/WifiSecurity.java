/*
 * Translates Wi-Fi security modes between this app and rensonlib's WifiSecurityType. It also
 * derives a mode from an Android scan result or a saved WifiConfiguration.
 */
package com.rensalio.rensonshared.model.network;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.obdenor.rensonlib.WifiSecurityType;

public enum WifiSecurity {

    WPA_EAP(WifiSecurityType.WPA_ENTERPRISE),
    WPA2_EAP(WifiSecurityType.WPA2_ENTERPRISE),
    NONE(WifiSecurityType.OPEN),
    WPA_PSK(WifiSecurityType.WPA),
    WPA2_PSK(WifiSecurityType.WPA2),
    WEP(WifiSecurityType.WEP),
    UNKNOWN(WifiSecurityType.UNKNOWN);

    private final WifiSecurityType rensonlibEquivalent;

    WifiSecurity(WifiSecurityType rensonlibEquivalent) {
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    public WifiSecurityType getRensonlibEquivalent() {
        return rensonlibEquivalent;
    }

    /**
     * Linear search over the constants. Any value without a counterpart, null included, falls back
     * to UNKNOWN.
     */
    public static WifiSecurity fromRensonlibEquivalent(WifiSecurityType wifiSecurityType) {
        for (WifiSecurity m : values()) {
            if (m.getRensonlibEquivalent() == wifiSecurityType) {
                return m;
            }
        }
        return UNKNOWN;
    }

    public static WifiSecurity fromScanResult(ScanResult scanResult) {
        // The order matters: WEP wins first, then PSK before EAP. "[WPA2-PSK-CCMP]" takes the PSK
        // branch and, because it contains "WPA2", gives WPA2_PSK. Capabilities without these
        // markers give NONE.
        if(scanResult.capabilities.contains("WEP")){
            return WEP;
        }
        else if(scanResult.capabilities.contains("PSK")){
            return scanResult.capabilities.contains("WPA2") ? WPA2_PSK: WPA_PSK;
        }
        else if(scanResult.capabilities.contains("EAP")){
            return scanResult.capabilities.contains("WPA2") ? WPA2_EAP: WPA_EAP;
        }
        return NONE;
    }

    public static WifiSecurity fromWifiConfiguration(WifiConfiguration config) {
        // Saved configurations never map to the WPA2 variants, so a WPA2 PSK configuration yields
        // WPA_PSK. WEP is detected only through the first key slot, and only after both
        // key-management checks fail.
        if(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)){
            return WPA_PSK;
        }
        else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)){
            return WPA_EAP;
        }
        else if(config.wepKeys[0] != null){
            return WEP;
        }
        return NONE;
    }
}
