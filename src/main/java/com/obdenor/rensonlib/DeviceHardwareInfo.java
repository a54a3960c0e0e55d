/*
 * Carries five strings that identify a device's hardware and software. The constructor stores each
 * in a final field, and its getter returns it unchanged. No value is checked, so any of them may
 * be null or empty.
 */
package com.obdenor.rensonlib;

public final class DeviceHardwareInfo {
    
    final String mMac;
    final String mSerial;
    final String mFirmware;
    final String mWarrantyNumber;
    final String mOsVersion;
    
    public DeviceHardwareInfo(String mMac, String mSerial, String mFirmware, String mWarrantyNumber, String mOsVersion) {
        this.mMac = mMac;
        this.mSerial = mSerial;
        this.mFirmware = mFirmware;
        this.mWarrantyNumber = mWarrantyNumber;
        this.mOsVersion = mOsVersion;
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
    
    @Override
    public String toString() {
        // Fields appear in constructor order, and a null field prints as the word null.
        return "DeviceHardwareInfo{mMac=" + this.mMac + ",mSerial=" + this.mSerial + ",mFirmware=" + this.mFirmware + ",mWarrantyNumber=" + this.mWarrantyNumber + ",mOsVersion=" + this.mOsVersion + "}";
    }
}
