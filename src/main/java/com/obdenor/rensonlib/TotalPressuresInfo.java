package com.obdenor.rensonlib;

import java.util.HashMap;

/** Information about the total pressures calculated
  * 
  * Description of the Immutable Data class TotalPressuresInfo
 */
public final class TotalPressuresInfo {
    /** 
     * Est pressure on exhaust side
     */
    final double mExhaust;

    /** 
     * Est pressure on the pressure side
     */
    final double mPressure;

    /** 
     * Individual pressures by key
     */
    final HashMap<String, Double> mIndividualPressures;

    /**
     * The map is kept by reference; its keys are free strings with no fixed set checked here.
     */
    public TotalPressuresInfo(
        double exhaust,
        double pressure,
        HashMap<String, Double> individualPressures
    ) {
        this.mExhaust = exhaust;
        this.mPressure = pressure;
        // HashMap allows a null key and null Double values, so readers must handle both before
        // unboxing.
        this.mIndividualPressures = individualPressures;
    }

    public double getExhaust() {
        return mExhaust;
    }

    public double getPressure() {
        return mPressure;
    }

    public HashMap<String, Double> getIndividualPressures() {
        return mIndividualPressures;
    }

    /**
     * Entries print in HashMap iteration order, which is not sorted by key.
     */
    @Override
    public String toString() {
        return "TotalPressuresInfo{" +
                "mExhaust=" + mExhaust + "," +
                "mPressure=" + mPressure + "," +
                "mIndividualPressures=" + mIndividualPressures +
        "}";
    }
}
