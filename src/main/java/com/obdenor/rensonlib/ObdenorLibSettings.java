/*
 * Pairs a pressure unit and an air flow unit into one settings value. Both are final and are set
 * only by the constructor.
 */
package com.obdenor.rensonlib;

public final class ObdenorLibSettings {
    /*package*/ final PressureUnit mPressureUnit;

    /*package*/ final AirFlowUnit mAirFlowUnit;

    /**
     * A PressureUnit of UNKNOWN or null is stored as given, with no defaulting.
     */
    public ObdenorLibSettings(
            PressureUnit pressureUnit,
            AirFlowUnit airFlowUnit) {
        this.mPressureUnit = pressureUnit;
        this.mAirFlowUnit = airFlowUnit;
    }

    public PressureUnit getPressureUnit() {
        return this.mPressureUnit;
    }

    public AirFlowUnit getAirFlowUnit() {
        return this.mAirFlowUnit;
    }

    @Override
    public String toString() {
        // Prints both units, and a null unit shows as null.
        return "ObdenorLibSettings{" +
                "mPressureUnit=" + mPressureUnit +
                "," + "mAirFlowUnit=" + mAirFlowUnit +
                "}";
    }
}
