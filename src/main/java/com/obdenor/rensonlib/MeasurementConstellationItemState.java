/*
 * Three states for a constellation item: ERROR, NO_ERROR and UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum MeasurementConstellationItemState {
    ERROR,
    NO_ERROR,
    UNKNOWN
}
