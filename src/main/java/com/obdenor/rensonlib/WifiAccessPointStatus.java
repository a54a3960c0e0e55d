package com.obdenor.rensonlib;

/**
 * Status of access point
 */
public enum WifiAccessPointStatus {
    DISABLED,

    ENABLED,

    FAILED,

    /**
     * This is a separate value from null, and nothing here maps a null status onto it.
     */
    UNKNOWN
}
