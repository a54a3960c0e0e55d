/*
 * Two package kinds, APP and OS, plus an UNKNOWN constant.
 */
package com.obdenor.rensonlib;

public enum PackageType {
    APP,
    OS,
    UNKNOWN
}
