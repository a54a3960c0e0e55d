package com.obdenor.rensonlib;

/**
 * Security types of available WiFi networks
 */
public enum WifiSecurityType {

    OPEN,

    WEP,

    WPA,

    WPA2,

    WPA_ENTERPRISE,

    WPA2_ENTERPRISE,

    /**
     * This is a separate value from null and from OPEN, and nothing here maps one onto another.
     */
    UNKNOWN
}
