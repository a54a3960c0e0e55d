/*
 * Immutable record of a discovered device: a device-type value plus firmware version, IP, MAC,
 * description, serial, scope and warranty number as strings. All are set once in the constructor
 * and returned unchanged by the getters. toString prints all eight.
 */
package com.obdenor.rensonlib;

public final class LocalApiDiscoveredDeviceInfo {
    final DiscoveredDeviceType mDevice;
    final String mFirmwareversion;
    final String mIP;
    final String mMAC;
    final String mDescription;
    final String mSerial;
    final String mScope;
    final String mWarrantyNumber;

    /**
     * Seven parameters are Strings, so swapping two of them still compiles; they must follow the
     * order device, firmware, IP, MAC, description, serial, scope, warranty.
     */
    public LocalApiDiscoveredDeviceInfo(
            DiscoveredDeviceType device,
            String firmwareversion,
            String ip,
            String mac,
            String description,
            String serial,
            String scope,
            String warrantyNumber) {
        this.mDevice = device;
        this.mFirmwareversion = firmwareversion;
        this.mIP = ip;
        this.mMAC = mac;
        this.mDescription = description;
        this.mSerial = serial;
        this.mScope = scope;
        this.mWarrantyNumber = warrantyNumber;
    }

    public DiscoveredDeviceType getDevice() {
        return mDevice;
    }

    public String getFirmwareversion() {
        return mFirmwareversion;
    }

    public String getIP() {
        return mIP;
    }

    public String getMAC() {
        return mMAC;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getSerial() {
        return mSerial;
    }

    public String getScope() {
        return mScope;
    }

    public String getWarrantyNumber() {
        return mWarrantyNumber;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, because string concatenation turns a null reference
        // into that word.
        return "LocalApiDiscoveredDeviceInfo{"
            + "mDevice=" + mDevice
            + ",mFirmwareversion=" + mFirmwareversion
            + ",mIP=" + mIP
            + ",mMAC=" + mMAC
            + ",mDescription=" + mDescription
            + ",mSerial=" + mSerial
            + ",mScope=" + mScope
            + ",mWarrantyNumber=" + mWarrantyNumber
            + "}";
    }
}
