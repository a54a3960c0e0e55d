/*
 * Describes one measuring instrument: brand, type and category strings plus the date of its last
 * calibration. The date object is kept as passed, so it stays mutable through
 * getLastCalibrationDate.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class ServerApiDeviceMeasurementInfoMeasurementInstrument {
    final String mBrand;

    final String mType;

    final String mCategory;

    final Date mLastCalibrationDate;

    public ServerApiDeviceMeasurementInfoMeasurementInstrument(String brand, String type, String category, Date lastCalibrationDate) {
        this.mBrand = brand;
        this.mType = type;
        this.mCategory = category;
        this.mLastCalibrationDate = lastCalibrationDate;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getType() {
        return mType;
    }

    public String getCategory() {
        return mCategory;
    }

    public Date getLastCalibrationDate() {
        return mLastCalibrationDate;
    }

    @Override
    public String toString() {
        // A null calibration date prints as null. Otherwise Date.toString formats it in the JVM
        // default time zone.
        return "ServerApiDeviceMeasurementInfoMeasurementInstrument{" +
                "mBrand=" + mBrand + "," +
                "mType=" + mType + "," +
                "mCategory=" + mCategory + "," +
                "mLastCalibrationDate=" + mLastCalibrationDate +
        "}";
    }
}
