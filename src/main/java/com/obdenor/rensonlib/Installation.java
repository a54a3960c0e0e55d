/*
 * Record of one installation that ties together identifiers, a name, a HealthBox3Type, report and
 * calibration statuses, a customer name, an Address, a warranty number, a last update time and a
 * list of MeasurementConstellationItem entries. Every field is final and is assigned once by the
 * constructor. The constructor checks nothing, so nulls and empty strings pass straight through.
 * The getters hand back stored references, so the Date and the constellation list are shared with
 * the caller.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

public final class Installation {
    
    final String mId;
    final String mProjectId;
    final String mName;
    final HealthBox3Type mDeviceType;
    final ReportStatus mReportStatus;
    final CalibrationStatus mCalibrationStatus;
    final String mCustomerName;
    final Address mAddress;
    final String mWarrantyNumber;
    /**
     * Stored exactly as given, with no time zone handling here.
     */
    final Date mLastUpdated;
    final ArrayList<MeasurementConstellationItem> mConstellation;
    
    /**
     * Eleven parameters, with several Strings in a row (id, projectId, name), so swapped arguments
     * still compile. Keep each call's argument order matching this signature.
     */
    public Installation(String mId, String mProjectId, String mName, HealthBox3Type mDeviceType, ReportStatus mReportStatus, CalibrationStatus mCalibrationStatus, String mCustomerName, Address mAddress, String mWarrantyNumber, Date mLastUpdated, ArrayList<MeasurementConstellationItem> mConstellation) {
        this.mId = mId;
        this.mProjectId = mProjectId;
        this.mName = mName;
        this.mDeviceType = mDeviceType;
        this.mReportStatus = mReportStatus;
        this.mCalibrationStatus = mCalibrationStatus;
        this.mCustomerName = mCustomerName;
        this.mAddress = mAddress;
        this.mWarrantyNumber = mWarrantyNumber;
        this.mLastUpdated = mLastUpdated;
        this.mConstellation = mConstellation;
    }
    
    public String getId() {
        return this.mId;
    }
    
    public String getProjectId() {
        return this.mProjectId;
    }
    
    public String getName() {
        return this.mName;
    }
    
    public HealthBox3Type getDeviceType() {
        return this.mDeviceType;
    }
    
    public ReportStatus getReportStatus() {
        return this.mReportStatus;
    }
    
    public CalibrationStatus getCalibrationStatus() {
        return this.mCalibrationStatus;
    }
    
    public String getCustomerName() {
        return this.mCustomerName;
    }
    
    public Address getAddress() {
        return this.mAddress;
    }
    
    public String getWarrantyNumber() {
        return this.mWarrantyNumber;
    }
    
    public Date getLastUpdated() {
        return this.mLastUpdated;
    }
    
    public ArrayList<MeasurementConstellationItem> getConstellation() {
        return this.mConstellation;
    }
    
    @Override
    public String toString() {
        // The Address and each constellation item print through their own toString.
        return "Installation{mId=" + this.mId + ",mProjectId=" + this.mProjectId + ",mName=" + this.mName + ",mDeviceType=" + this.mDeviceType + ",mReportStatus=" + this.mReportStatus + ",mCalibrationStatus=" + this.mCalibrationStatus + ",mCustomerName=" + this.mCustomerName + ",mAddress=" + this.mAddress + ",mWarrantyNumber=" + this.mWarrantyNumber + ",mLastUpdated=" + this.mLastUpdated + ",mConstellation=" + this.mConstellation + "}";
    }
}
