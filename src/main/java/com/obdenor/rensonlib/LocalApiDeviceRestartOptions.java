/*
 * Enum with two constants for choosing which kind of restart is done.
 */
package com.obdenor.rensonlib;

public enum LocalApiDeviceRestartOptions {
    NORMALRESTART,
    CLEARCALIBRATIONRESTART;
}
