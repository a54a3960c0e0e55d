/*
 * Repeats the five identity strings of DeviceHardwareInfo and adds firmware update data: a list of
 * available LocalFirmwareDownload entries, a flag for whether they are downloaded, and an
 * estimated update time in minutes. The two classes share no supertype, so code that needs only
 * the identity part must copy the five strings across by hand. All fields are final and are set
 * once by the constructor.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class DeviceHardwareInstallerInfo {
    
    final String mMac;
    final String mSerial;
    final String mFirmware;
    final String mWarrantyNumber;
    final String mOsVersion;
    final ArrayList<LocalFirmwareDownload> mAvailableUpdates;
    final boolean mAreUpdatesDownloaded;
    final int mEstimatedUpdateTimeInMinutes;
    
    public DeviceHardwareInstallerInfo(String mMac, String mSerial, String mFirmware, String mWarrantyNumber, String mOsVersion, ArrayList<LocalFirmwareDownload> mAvailableUpdates, boolean mAreUpdatesDownloaded, int mEstimatedUpdateTimeInMinutes) {
        this.mMac = mMac;
        this.mSerial = mSerial;
        this.mFirmware = mFirmware;
        this.mWarrantyNumber = mWarrantyNumber;
        this.mOsVersion = mOsVersion;
        // The caller's list is kept as given, not copied, so later changes to it show through
        // getAvailableUpdates.
        this.mAvailableUpdates = mAvailableUpdates;
        this.mAreUpdatesDownloaded = mAreUpdatesDownloaded;
        // Stored without a range check, so zero or negative values pass through unchanged.
        this.mEstimatedUpdateTimeInMinutes = mEstimatedUpdateTimeInMinutes;
    }
    
    public String getMac() {
        return this.mMac;
    }
    
    public String getSerial() {
        return this.mSerial;
    }
    
    public String getFirmware() {
        return this.mFirmware;
    }
    
    public String getWarrantyNumber() {
        return this.mWarrantyNumber;
    }
    
    public String getOsVersion() {
        return this.mOsVersion;
    }
    
    public ArrayList<LocalFirmwareDownload> getAvailableUpdates() {
        return this.mAvailableUpdates;
    }
    
    public boolean getAreUpdatesDownloaded() {
        return this.mAreUpdatesDownloaded;
    }
    
    public int getEstimatedUpdateTimeInMinutes() {
        return this.mEstimatedUpdateTimeInMinutes;
    }
    
    @Override
    public String toString() {
        return "DeviceHardwareInstallerInfo{mMac=" + this.mMac + ",mSerial=" + this.mSerial + ",mFirmware=" + this.mFirmware + ",mWarrantyNumber=" + this.mWarrantyNumber + ",mOsVersion=" + this.mOsVersion + ",mAvailableUpdates=" + this.mAvailableUpdates + ",mAreUpdatesDownloaded=" + this.mAreUpdatesDownloaded + ",mEstimatedUpdateTimeInMinutes=" + this.mEstimatedUpdateTimeInMinutes + "}";
    }
}
