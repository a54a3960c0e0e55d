/*
 * Value type with no fields whose toString prints just the class name and empty braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiCalibrationStart {

    public LocalApiCalibrationStart() {
    }

    @Override
    public String toString() {
        return "LocalApiCalibrationStart{"
            + "}";
    }
}
