/*
 * An immutable description of one device, made of seven strings plus an address object. Every
 * value is stored as given, with no format check, and each getter returns the stored reference.
 */
package com.obdenor.rensonlib;

public final class ServerApiDeviceMeasurementDevice {
    final String mInformation;

    final String mSerialNumber;

    final String mWarrantyNumber;

    final String mFirmwareVersion;

    /**
     * Kept as an opaque string, with no separator, case or length rule enforced here.
     */
    final String mMacAddress;

    /**
     * A free-form string rather than an enum, so any value, including null, is accepted.
     */
    final String mState;

    final String mProductFamily;

    /**
     * Reuses the address update type, so the device address prints with its nested city and
     * country.
     */
    final ServerApiAddressUpdate mAddress;

    public ServerApiDeviceMeasurementDevice(String information, String serialNumber, String warrantyNumber, String firmwareVersion, String macAddress, String state, String productFamily, ServerApiAddressUpdate address) {
        this.mInformation = information;
        this.mSerialNumber = serialNumber;
        this.mWarrantyNumber = warrantyNumber;
        this.mFirmwareVersion = firmwareVersion;
        this.mMacAddress = macAddress;
        this.mState = state;
        this.mProductFamily = productFamily;
        this.mAddress = address;
    }

    public String getInformation() {
        return mInformation;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public String getWarrantyNumber() {
        return mWarrantyNumber;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public String getState() {
        return mState;
    }

    public String getProductFamily() {
        return mProductFamily;
    }

    public ServerApiAddressUpdate getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, separated by commas without spaces. A value that
        // itself contains a comma therefore makes the output ambiguous to split.
        return "ServerApiDeviceMeasurementDevice{" +
                "mInformation=" + mInformation + "," +
                "mSerialNumber=" + mSerialNumber + "," +
                "mWarrantyNumber=" + mWarrantyNumber + "," +
                "mFirmwareVersion=" + mFirmwareVersion + "," +
                "mMacAddress=" + mMacAddress + "," +
                "mState=" + mState + "," +
                "mProductFamily=" + mProductFamily + "," +
                "mAddress=" + mAddress +
        "}";
    }
}
