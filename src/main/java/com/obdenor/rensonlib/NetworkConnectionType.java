/*
 * Connection media: WIFI or ETHERNET, plus an UNKNOWN constant.
 */
package com.obdenor.rensonlib;

public enum NetworkConnectionType {
    WIFI,
    ETHERNET,
    UNKNOWN
}
