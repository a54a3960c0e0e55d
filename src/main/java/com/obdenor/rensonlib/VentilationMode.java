/*
 * Two named ventilation modes plus UNKNOWN; declaration order fixes each ordinal().
 */
package com.obdenor.rensonlib;

/**
 * Ventilation modes
 */
public enum VentilationMode {
    AUTOMATIC,

    SCHEDULED,

    UNKNOWN
}
