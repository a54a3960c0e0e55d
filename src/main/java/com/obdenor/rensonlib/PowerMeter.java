/*
 * Describes one power meter: an id, whether it is selected, a model, a brand and the last
 * calibration date. All of these are stored once by the constructor.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class PowerMeter {
    
    /*package*/ final String mId;

    
    /*package*/ final boolean mIsSelected;

    
    /*package*/ final String mModel;

    
    /*package*/ final String mBrand;

    
    /*package*/ final Date mLastCalibrationDate;

    /**
     * The Date is kept by reference, and java.util.Date is mutable, so changing the caller's
     * instance after construction changes this meter's calibration date.
     */
    public PowerMeter(
            String id,
            boolean isSelected,
            String model,
            String brand,
            Date lastCalibrationDate) {
        this.mId = id;
        this.mIsSelected = isSelected;
        this.mModel = model;
        this.mBrand = brand;
        this.mLastCalibrationDate = lastCalibrationDate;
    }

    public String getId() {
        return this.mId;
    }

    public boolean getIsSelected() {
        return this.mIsSelected;
    }

    public String getModel() {
        return this.mModel;
    }

    public String getBrand() {
        return this.mBrand;
    }

    /**
     * Returns the same mutable Date instance, not a copy.
     */
    public Date getLastCalibrationDate() {
        return this.mLastCalibrationDate;
    }

    @Override
    public String toString() {
        // The date prints through Date.toString, which uses the default time zone.
        return "PowerMeter{" +
                "mId=" + mId +
                "," + "mIsSelected=" + mIsSelected +
                "," + "mModel=" + mModel +
                "," + "mBrand=" + mBrand +
                "," + "mLastCalibrationDate=" + mLastCalibrationDate +
                "}";
    }
}
