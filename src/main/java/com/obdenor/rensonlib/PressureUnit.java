/*
 * Pressure units PASCAL, PSI and INWC, plus an UNKNOWN constant.
 */
package com.obdenor.rensonlib;

public enum PressureUnit {
    PASCAL,
    PSI,
    INWC,
    UNKNOWN
}
