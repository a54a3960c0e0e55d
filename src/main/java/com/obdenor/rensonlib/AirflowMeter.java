/*
 * Immutable record of one airflow meter: an id, a selected flag, model, brand and last calibration
 * date. It does not override equals, so two instances compare by identity.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class AirflowMeter {
    public AirflowMeter(String id, boolean isSelected, String model, String brand, Date calibrationDate) {
        this.mId = id;
        this.mIsSelected = isSelected;
        this.mModel = model;
        this.mBrand = brand;
        // The Date is stored and later returned as the same instance, so a caller that changes it
        // also changes this meter's date.
        this.mLastCalibrationDate = calibrationDate;
    }

    public String getId() { return this.mId; }
    public boolean getIsSelected() { return this.mIsSelected; }
    public String getModel() { return this.mModel; }
    public String getBrand() { return this.mBrand; }
    public Date getLastCalibrationDate() { return this.mLastCalibrationDate; }

    final String mId;
    final boolean mIsSelected;
    final String mModel;
    final String mBrand;
    final Date mLastCalibrationDate;

    @Override
    public String toString() {
        return "AirflowMeter{" +
            "mId=" + this.mId +
            ",mIsSelected=" + this.mIsSelected +
            ",mModel=" + this.mModel +
            ",mBrand=" + this.mBrand +
            ",mLastCalibrationDate=" + this.mLastCalibrationDate +
        "}";
    }
}
