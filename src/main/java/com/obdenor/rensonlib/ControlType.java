package com.obdenor.rensonlib;

/**
 * Type of the current zone control mode.
 */
public enum ControlType {
    /** Automatic regulation. */
    AUTOMATIC,

    /** Manual regulation. */
    MANUAL,

    /** Closed zone. */
    CLOSED,

    /** Not known. */
    UNKNOWN,
}
