package com.obdenor.rensonlib;

/**
 * Status of a WiFi network connection
 */
public enum WifiConnectionStatus {

    DISABLED,

    CONNECTING,

    CONNECTED,

    CONNECTION_FAILED,

    /**
     * This is a separate value from null, and nothing here maps a null status onto it.
     */
    UNKNOWN
}
