/*
 * Holds the numeric results of one measurement: two door flags, a list of per-output flow results
 * and six doubles for flow, pressure, voltage and power. Primitive values are copied into final
 * fields, while the flow list is kept by reference. No value is range-checked, so negatives, NaN
 * or infinities pass through unchanged.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerApiDeviceMeasurementInfoData {
    /**
     * The two door flags are independent. The constructor accepts doorsOpen true with doorsPresent
     * false, since nothing links them.
     */
    final boolean mDoorsPresent;

    final boolean mDoorsOpen;

    final ArrayList<ServerApiDeviceMeasurementInfoDataOutputFlowResult> mOutputFlowResults;

    /**
     * Passed in separately rather than summed from mOutputFlowResults, so it can differ from the
     * total of the per-room concepted values.
     */
    final double mTotalConceptedRoomFlow;

    final double mExhaustPressure;

    final double mTotalPressure;

    final double mVoltageMeasured;

    final double mPowerMeasured;

    /**
     * Stored beside mPowerMeasured and mVoltageMeasured but never derived from them here, so the
     * three values can be mutually inconsistent.
     */
    final double mCalculatedBoxPower;

    public ServerApiDeviceMeasurementInfoData(boolean doorsPresent, boolean doorsOpen, ArrayList<ServerApiDeviceMeasurementInfoDataOutputFlowResult> outputFlowResults, double totalConceptedRoomFlow, double exhaustPressure, double totalPressure, double voltageMeasured, double powerMeasured, double calculatedBoxPower) {
        this.mDoorsPresent = doorsPresent;
        this.mDoorsOpen = doorsOpen;
        this.mOutputFlowResults = outputFlowResults;
        this.mTotalConceptedRoomFlow = totalConceptedRoomFlow;
        this.mExhaustPressure = exhaustPressure;
        this.mTotalPressure = totalPressure;
        this.mVoltageMeasured = voltageMeasured;
        this.mPowerMeasured = powerMeasured;
        this.mCalculatedBoxPower = calculatedBoxPower;
    }

    public boolean getDoorsPresent() {
        return mDoorsPresent;
    }

    public boolean getDoorsOpen() {
        return mDoorsOpen;
    }

    public ArrayList<ServerApiDeviceMeasurementInfoDataOutputFlowResult> getOutputFlowResults() {
        return mOutputFlowResults;
    }

    public double getTotalConceptedRoomFlow() {
        return mTotalConceptedRoomFlow;
    }

    public double getExhaustPressure() {
        return mExhaustPressure;
    }

    public double getTotalPressure() {
        return mTotalPressure;
    }

    public double getVoltageMeasured() {
        return mVoltageMeasured;
    }

    public double getPowerMeasured() {
        return mPowerMeasured;
    }

    public double getCalculatedBoxPower() {
        return mCalculatedBoxPower;
    }

    @Override
    public String toString() {
        // Doubles print through Double.toString, so 12.5 prints as 12.5 and 0.0001 as 1.0E-4. The
        // flow list prints as [a, b] of nested results.
        return "ServerApiDeviceMeasurementInfoData{" +
                "mDoorsPresent=" + mDoorsPresent + "," +
                "mDoorsOpen=" + mDoorsOpen + "," +
                "mOutputFlowResults=" + mOutputFlowResults + "," +
                "mTotalConceptedRoomFlow=" + mTotalConceptedRoomFlow + "," +
                "mExhaustPressure=" + mExhaustPressure + "," +
                "mTotalPressure=" + mTotalPressure + "," +
                "mVoltageMeasured=" + mVoltageMeasured + "," +
                "mPowerMeasured=" + mPowerMeasured + "," +
                "mCalculatedBoxPower=" + mCalculatedBoxPower +
        "}";
    }
}
