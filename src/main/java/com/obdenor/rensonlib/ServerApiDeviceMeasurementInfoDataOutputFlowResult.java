/*
 * Describes the measured result for one output opening. The int, boolean and doubles are copied
 * into final fields. The strings and the nested room flow result are kept as the caller's
 * references.
 */
package com.obdenor.rensonlib;

public final class ServerApiDeviceMeasurementInfoDataOutputFlowResult {
    /**
     * A plain int with no range check, so zero or negative numbers are kept as they are. Nothing
     * here enforces uniqueness across a list of results.
     */
    final int mOpeningNumber;

    final String mHealthboxOutputId;

    /**
     * Independent of mOffsetMeasured and mPressure, so both doubles are stored even when this flag
     * is false.
     */
    final boolean mHasValve;

    final String mState;

    final String mWarrantyNumber;

    final double mOffsetMeasured;

    final double mPressure;

    /**
     * May be null; toString then prints mRoomFlowResult=null rather than throwing.
     */
    final ServerApiDeviceMeasurementInfoDataOutputFlowResultRoomFlowResult mRoomFlowResult;

    public ServerApiDeviceMeasurementInfoDataOutputFlowResult(int openingNumber, String healthboxOutputId, boolean hasValve, String state, String warrantyNumber, double offsetMeasured, double pressure, ServerApiDeviceMeasurementInfoDataOutputFlowResultRoomFlowResult roomFlowResult) {
        this.mOpeningNumber = openingNumber;
        this.mHealthboxOutputId = healthboxOutputId;
        this.mHasValve = hasValve;
        this.mState = state;
        this.mWarrantyNumber = warrantyNumber;
        this.mOffsetMeasured = offsetMeasured;
        this.mPressure = pressure;
        this.mRoomFlowResult = roomFlowResult;
    }

    public int getOpeningNumber() {
        return mOpeningNumber;
    }

    public String getHealthboxOutputId() {
        return mHealthboxOutputId;
    }

    public boolean getHasValve() {
        return mHasValve;
    }

    public String getState() {
        return mState;
    }

    public String getWarrantyNumber() {
        return mWarrantyNumber;
    }

    public double getOffsetMeasured() {
        return mOffsetMeasured;
    }

    public double getPressure() {
        return mPressure;
    }

    public ServerApiDeviceMeasurementInfoDataOutputFlowResultRoomFlowResult getRoomFlowResult() {
        return mRoomFlowResult;
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, joined by commas with no spaces, and the room flow
        // result is nested through its own toString.
        return "ServerApiDeviceMeasurementInfoDataOutputFlowResult{" +
                "mOpeningNumber=" + mOpeningNumber + "," +
                "mHealthboxOutputId=" + mHealthboxOutputId + "," +
                "mHasValve=" + mHasValve + "," +
                "mState=" + mState + "," +
                "mWarrantyNumber=" + mWarrantyNumber + "," +
                "mOffsetMeasured=" + mOffsetMeasured + "," +
                "mPressure=" + mPressure + "," +
                "mRoomFlowResult=" + mRoomFlowResult +
        "}";
    }
}
