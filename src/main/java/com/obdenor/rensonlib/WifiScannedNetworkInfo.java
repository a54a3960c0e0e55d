/*
 * Describes one network found by a WiFi scan: its SSID, whether it is secured, whether joining
 * needs a username, its signal strength and its security type. The constructor fixes all five
 * values and getters read them. Nothing keeps them consistent: mIsSecured is separate from
 * mSecurityType, so a caller can pass true together with OPEN, and code that picks a login form
 * must choose which of the two it trusts.
 */
package com.obdenor.rensonlib;

/**
 * Info about scanned network
 */
public final class WifiScannedNetworkInfo {

    final String mSsid;

    final boolean mIsSecured;

    final boolean mNeedsUsername;

    /**
     * Any int is stored; the constructor applies no range and no unit.
     */
    final int mSignalStrength;

    final WifiSecurityType mSecurityType;

    public WifiScannedNetworkInfo(final String ssid, final boolean isSecured, final boolean needsUsername, final int signalStrength, final WifiSecurityType securityType) {
        mSsid = ssid;
        mIsSecured = isSecured;
        mNeedsUsername = needsUsername;
        mSignalStrength = signalStrength;
        mSecurityType = securityType;
    }

    /**
     * @return SSID of network
     */
    public String getSsid() {
        return mSsid;
    }

    /**
     * @return Is secured
     */
    public boolean getIsSecured() {
        return mIsSecured;
    }

    /**
     * @return Requires a username
     */
    public boolean getNeedsUsername() {
        return mNeedsUsername;
    }

    /**
     * @return Signal strength
     */
    public int getSignalStrength() {
        return mSignalStrength;
    }

    /**
     * @return Security type
     */
    public WifiSecurityType getSecurityType() {
        return mSecurityType;
    }

    @Override
    public String toString() {
        return "WifiScannedNetworkInfo{" +
                "mSsid=" + mSsid + "," +
                "mIsSecured=" + mIsSecured + "," +
                "mNeedsUsername=" + mNeedsUsername + "," +
                "mSignalStrength=" + mSignalStrength + "," +
                "mSecurityType=" + mSecurityType +
                "}";
    }
}
