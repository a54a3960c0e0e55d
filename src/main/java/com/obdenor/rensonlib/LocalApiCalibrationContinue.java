/*
 * Carries no data; toString always returns LocalApiCalibrationContinue{} for any instance.
 */
package com.obdenor.rensonlib;

public final class LocalApiCalibrationContinue {
    
    public LocalApiCalibrationContinue() {
    }
    
    @Override
    public String toString() {
        return "LocalApiCalibrationContinue{}";
    }
}
