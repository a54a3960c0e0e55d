/*
 * Reports one WiFi connection: the network SSID, a WifiConnectionStatus constant and whether
 * internet access is available. The constructor sets the values once and getters read them.
 * Nothing ties the three together, so internetConnection can be true alongside a status other than
 * CONNECTED.
 */
package com.obdenor.rensonlib;

/**
 * Status of a WiFi network connection
 */
public final class WifiConnectionStatusInfo {

    final String mSsid;

    final WifiConnectionStatus mStatus;

    /**
     * The getter is named getInternetConnection rather than the is-prefix form, so tools that
     * follow bean naming conventions look for that name.
     */
    final boolean mInternetConnection;

    public WifiConnectionStatusInfo(final String ssid, final WifiConnectionStatus status, final boolean internetConnection) {
        mSsid = ssid;
        mStatus = status;
        mInternetConnection = internetConnection;
    }

    /**
     * @return SSID of the network
     */
    public String getSsid() {
        return mSsid;
    }

    /**
     * @return Status of connection
     */
    public WifiConnectionStatus getStatus() {
        return mStatus;
    }

    /**
     * @return Has internet access
     */
    public boolean getInternetConnection() {
        return mInternetConnection;
    }

    @Override
    public String toString() {
        return "WifiConnectionStatusInfo{" +
                "mSsid=" + mSsid + "," +
                "mStatus=" + mStatus + "," +
                "mInternetConnection=" + mInternetConnection +
                "}";
    }
}
