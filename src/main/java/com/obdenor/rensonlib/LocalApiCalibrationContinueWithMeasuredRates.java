/*
 * Value type with no fields whose toString prints only the class name followed by empty braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiCalibrationContinueWithMeasuredRates {

    public LocalApiCalibrationContinueWithMeasuredRates() {
    }

    @Override
    public String toString() {
        return "LocalApiCalibrationContinueWithMeasuredRates{"
            + "}";
    }
}
