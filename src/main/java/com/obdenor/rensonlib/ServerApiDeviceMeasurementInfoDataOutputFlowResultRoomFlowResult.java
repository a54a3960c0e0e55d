/*
 * Pairs a room's name and type with two extraction figures, the concepted value and the measured
 * value. The figures are stored side by side and never compared.
 */
package com.obdenor.rensonlib;

public final class ServerApiDeviceMeasurementInfoDataOutputFlowResultRoomFlowResult {
    final String mRoomName;

    final String mRoomType;

    /**
     * No ratio or difference is computed here. A caller comparing 30.0 concepted with 27.0
     * measured must work out the 3.0 shortfall, or 90 percent, itself.
     */
    final double mExtractionConcepted;

    final double mExtractionMeasured;

    public ServerApiDeviceMeasurementInfoDataOutputFlowResultRoomFlowResult(String roomName, String roomType, double extractionConcepted, double extractionMeasured) {
        this.mRoomName = roomName;
        this.mRoomType = roomType;
        this.mExtractionConcepted = extractionConcepted;
        this.mExtractionMeasured = extractionMeasured;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public String getRoomType() {
        return mRoomType;
    }

    public double getExtractionConcepted() {
        return mExtractionConcepted;
    }

    public double getExtractionMeasured() {
        return mExtractionMeasured;
    }

    @Override
    public String toString() {
        // Both doubles print through Double.toString, so 30 passed as a double appears as 30.0.
        return "ServerApiDeviceMeasurementInfoDataOutputFlowResultRoomFlowResult{" +
                "mRoomName=" + mRoomName + "," +
                "mRoomType=" + mRoomType + "," +
                "mExtractionConcepted=" + mExtractionConcepted + "," +
                "mExtractionMeasured=" + mExtractionMeasured +
        "}";
    }
}
