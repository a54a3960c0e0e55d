/*
 * Three profiles, ECO, HEALTH and INTENSE, plus an UNKNOWN constant.
 */
package com.obdenor.rensonlib;

public enum ProfileType {
    ECO,
    HEALTH,
    INTENSE,
    UNKNOWN
}
