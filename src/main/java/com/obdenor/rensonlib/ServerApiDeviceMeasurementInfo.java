/*
 * Describes one measurement session: a date, free-text notes, a data block and the list of
 * instruments used. The date and the list are the caller's own mutable objects, so changes made to
 * them after construction show through the getters.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

public final class ServerApiDeviceMeasurementInfo {
    /**
     * java.util.Date is mutable and the getter returns this same instance. Calling setTime on the
     * result therefore changes this object too.
     */
    final Date mMeasurementDate;

    final String mNotes;

    final ServerApiDeviceMeasurementInfoData mData;

    final ArrayList<ServerApiDeviceMeasurementInfoMeasurementInstrument> mMeasurementInstruments;

    public ServerApiDeviceMeasurementInfo(Date measurementDate, String notes, ServerApiDeviceMeasurementInfoData data, ArrayList<ServerApiDeviceMeasurementInfoMeasurementInstrument> measurementInstruments) {
        this.mMeasurementDate = measurementDate;
        this.mNotes = notes;
        this.mData = data;
        this.mMeasurementInstruments = measurementInstruments;
    }

    public Date getMeasurementDate() {
        return mMeasurementDate;
    }

    public String getNotes() {
        return mNotes;
    }

    public ServerApiDeviceMeasurementInfoData getData() {
        return mData;
    }

    public ArrayList<ServerApiDeviceMeasurementInfoMeasurementInstrument> getMeasurementInstruments() {
        return mMeasurementInstruments;
    }

    @Override
    public String toString() {
        // The date prints through Date.toString, which uses the JVM default time zone, so the same
        // measurement can print differently on different machines.
        return "ServerApiDeviceMeasurementInfo{" +
                "mMeasurementDate=" + mMeasurementDate + "," +
                "mNotes=" + mNotes + "," +
                "mData=" + mData + "," +
                "mMeasurementInstruments=" + mMeasurementInstruments +
        "}";
    }
}
