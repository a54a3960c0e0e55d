/*
 * Immutable description of one device, holding MAC, IP, device type, serial, warranty number and
 * firmware version as strings, with the clock values held in a nested date-time object. The
 * constructor sets every field once, and the getters return the values unchanged. toString prints
 * every field, including the nested object's own toString.
 */
package com.obdenor.rensonlib;

public final class LocalApiDeviceGlobal {
    final String mMAC;
    final String mIP;
    final String mDeviceType;
    final String mSerial;
    final String mWarrantyNumber;
    final String mFirmwareVersion;
    final LocalApiDeviceGlobalDateTime mDatetime;

    /**
     * All six String parameters share a type, so passing them out of order still compiles; they
     * must follow the order of the fields.
     */
    public LocalApiDeviceGlobal(
            String mMAC,
            String mIP,
            String mDeviceType,
            String mSerial,
            String mWarrantyNumber,
            String mFirmwareVersion,
            LocalApiDeviceGlobalDateTime mDatetime) {
        // The parameters have the same names as the fields, so the this. prefix is what makes each
        // line assign a field rather than reassign the parameter to itself.
        this.mMAC = mMAC;
        this.mIP = mIP;
        this.mDeviceType = mDeviceType;
        this.mSerial = mSerial;
        this.mWarrantyNumber = mWarrantyNumber;
        this.mFirmwareVersion = mFirmwareVersion;
        this.mDatetime = mDatetime;
    }

    /** MAC address of the device. */
    public String getMAC() {
        return mMAC;
    }

    /** IP address of the device. */
    public String getIP() {
        return mIP;
    }

    /** Device type. */
    public String getDeviceType() {
        return mDeviceType;
    }

    /** Device serial number. */
    public String getSerial() {
        return mSerial;
    }

    /** Device warranty number. */
    public String getWarrantyNumber() {
        return mWarrantyNumber;
    }

    /** Device firmware version. */
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    /**
     * Date, time and timezone come only through this nested object, not as separate fields here.
     */
    public LocalApiDeviceGlobalDateTime getDatetime() {
        return mDatetime;
    }

    @Override
    public String toString() {
        return "LocalApiDeviceGlobal{"
            + "mMAC=" + mMAC
            + ",mIP=" + mIP
            + ",mDeviceType=" + mDeviceType
            + ",mSerial=" + mSerial
            + ",mWarrantyNumber=" + mWarrantyNumber
            + ",mFirmwareVersion=" + mFirmwareVersion
            + ",mDatetime=" + mDatetime
            + "}";
    }
}
