/*
 * Describes one device as delivered to DeviceDiscoveryCallback: its DiscoveredDeviceType,
 * firmware, network and identity strings, scope, title, a nested DeviceInfo, a warranty number and
 * a list of DeviceGenericError entries. All ten fields are final and are set once by the
 * constructor. Each getter returns its field as stored, so the nested DeviceInfo and the error
 * list are shared with whoever built this object.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class DiscoveredDeviceInfo {
    
    final DiscoveredDeviceType mDevice;
    final String mFirmware;
    final String mIp;
    final String mMac;
    final String mSerial;
    final String mScope;
    final String mTitle;
    final DeviceInfo mDeviceInfo;
    final String mWarrantyNumber;
    final ArrayList<DeviceGenericError> mErrors;
    
    public DiscoveredDeviceInfo(DiscoveredDeviceType mDevice, String mFirmware, String mIp, String mMac, String mSerial, String mScope, String mTitle, DeviceInfo mDeviceInfo, String mWarrantyNumber, ArrayList<DeviceGenericError> mErrors) {
        this.mDevice = mDevice;
        this.mFirmware = mFirmware;
        this.mIp = mIp;
        this.mMac = mMac;
        this.mSerial = mSerial;
        this.mScope = mScope;
        this.mTitle = mTitle;
        // May be null, because the constructor accepts it without a check; toString then prints
        // mDeviceInfo=null.
        this.mDeviceInfo = mDeviceInfo;
        this.mWarrantyNumber = mWarrantyNumber;
        this.mErrors = mErrors;
    }
    
    public DiscoveredDeviceType getDevice() {
        return this.mDevice;
    }
    
    public String getFirmware() {
        return this.mFirmware;
    }
    
    public String getIp() {
        return this.mIp;
    }
    
    public String getMac() {
        return this.mMac;
    }
    
    public String getSerial() {
        return this.mSerial;
    }
    
    public String getScope() {
        return this.mScope;
    }
    
    public String getTitle() {
        return this.mTitle;
    }
    
    public DeviceInfo getDeviceInfo() {
        return this.mDeviceInfo;
    }
    
    public String getWarrantyNumber() {
        return this.mWarrantyNumber;
    }
    
    public ArrayList<DeviceGenericError> getErrors() {
        return this.mErrors;
    }
    
    @Override
    public String toString() {
        // Nested values print through their own toString, so an error list with one item shows as
        // [DeviceGenericError{...}].
        return "DiscoveredDeviceInfo{mDevice=" + this.mDevice + ",mFirmware=" + this.mFirmware + ",mIp=" + this.mIp + ",mMac=" + this.mMac + ",mSerial=" + this.mSerial + ",mScope=" + this.mScope + ",mTitle=" + this.mTitle + ",mDeviceInfo=" + this.mDeviceInfo + ",mWarrantyNumber=" + this.mWarrantyNumber + ",mErrors=" + this.mErrors + "}";
    }
}
