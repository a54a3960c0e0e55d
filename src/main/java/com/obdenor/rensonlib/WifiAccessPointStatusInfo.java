/*
 * Pairs an access point status with its SSID, both set at construction and returned by getters.
 * Neither is checked, so the status may be null instead of UNKNOWN, and toString prints null
 * fields as "null".
 */
package com.obdenor.rensonlib;

/**
 * Access point status
 */
public final class WifiAccessPointStatusInfo {

    final WifiAccessPointStatus mStatus;

    final String mSsid;

    public WifiAccessPointStatusInfo(final WifiAccessPointStatus status, final String ssid) {
        mStatus = status;
        mSsid = ssid;
    }

    /**
     * @return Status of access point
     */
    public WifiAccessPointStatus getStatus() {
        return mStatus;
    }

    /**
     * @return SSID of access point
     */
    public String getSsid() {
        return mSsid;
    }

    @Override
    public String toString() {
        return "WifiAccessPointStatusInfo{" +
                "mStatus=" + mStatus + "," +
                "mSsid=" + mSsid +
                "}";
    }
}
