/*
 * Eight connection states, from DISABLED through the connected variants and failure to UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum NetworkConnectionStatus {
    DISABLED,
    NOT_IN_USE,
    CONNECTED,
    CONNECTED_LOW_SPEED,
    CONNECTING,
    CONNECTION_FAILED,
    CONNECTED_NO_INTERNET,
    UNKNOWN
}
