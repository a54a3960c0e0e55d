/*
 * An immutable record of one scanned Wi-Fi network: three strings (SSID, Wi-Fi standard, security)
 * and three ints (signal strength, signal quality, channel), all set once in the constructor and
 * read through getters. The code places no range on the ints and stores them as given. Lists of
 * these records reach callers through LocalApiWifiScannedNetworkInfoCallback.onSuccess.
 */
package com.obdenor.rensonlib;

import androidx.annotation.NonNull;

/**
 * Info on an available Wi-Fi network.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiScannedNetworkInfo {
    final String mSsid;
    final String mWifiStandard;
    final String mSecurity;
    final int mSignalStrength;
    final int mSignalQuality;
    final int mChannel;

    public LocalApiWifiScannedNetworkInfo(
            @NonNull String ssid,
            @NonNull String wifiStandard,
            @NonNull String security,
            int signalStrength,
            int signalQuality,
            int channel
    ) {
        // The constructor stores the six arguments in order and does no validation; the @NonNull
        // marks on the strings are not enforced at run time.
        this.mSsid = ssid;
        this.mWifiStandard = wifiStandard;
        this.mSecurity = security;
        this.mSignalStrength = signalStrength;
        this.mSignalQuality = signalQuality;
        this.mChannel = channel;
    }

    /**
     * Name of the Wi-Fi access point
     */
    @NonNull
    public String getSsid() {
        return this.mSsid;
    }

    @NonNull
    public String getWifiStandard() {
        return this.mWifiStandard;
    }

    /**
     * Security level of the Wi-Fi access point
     */
    @NonNull
    public String getSecurity() {
        return this.mSecurity;
    }

    /**
     * Signal strength of the Wi-Fi access point
     */
    public int getSignalStrength() {
        return this.mSignalStrength;
    }

    /**
     * The value is returned exactly as stored; no conversion from signal strength takes place.
     */
    public int getSignalQuality() {
        return this.mSignalQuality;
    }

    /**
     * Wi-Fi channel
     */
    public int getChannel() {
        return this.mChannel;
    }

    @Override
    public String toString() {
        // The fields are printed in constructor order; for example, a, b, c, -40, 70 and 6 give
        // LocalApiWifiScannedNetworkInfo{mSsid=a,mWifiStandard=b,mSecurity=c,mSignalStrength=-40,mSignalQuality=70,mChannel=6}.
        return "LocalApiWifiScannedNetworkInfo{" +
                "mSsid=" + mSsid +
                "," + "mWifiStandard=" + mWifiStandard +
                "," + "mSecurity=" + mSecurity +
                "," + "mSignalStrength=" + mSignalStrength +
                "," + "mSignalQuality=" + mSignalQuality +
                "," + "mChannel=" + mChannel +
                '}';
    }
}
