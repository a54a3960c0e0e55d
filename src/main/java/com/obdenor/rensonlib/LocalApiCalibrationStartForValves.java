/*
 * Holds no data, so instances differ only by type; toString prints the class name with empty
 * braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiCalibrationStartForValves {

    public LocalApiCalibrationStartForValves() {
    }

    @Override
    public String toString() {
        return "LocalApiCalibrationStartForValves{"
            + "}";
    }
}
