/*
 * An immutable snapshot of a Wi-Fi connection: a status string, an internet-reachability flag, a
 * connection error string and the SSID, all set in the constructor. toString prints them in
 * constructor order; for example, s, true, e and n give
 * LocalApiWifiNetworkConnectionStatusResponse{mStatus=s,mInternetConnection=true,mConnectionError=e,mSsid=n}.
 */
package com.obdenor.rensonlib;

import androidx.annotation.NonNull;

/**
 * Connection status of the Wi-Fi network.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiNetworkConnectionStatusResponse {
    final String mStatus;
    final boolean mInternetConnection;
    final String mConnectionError;
    final String mSsid;

    public LocalApiWifiNetworkConnectionStatusResponse(
            @NonNull String status,
            boolean internetConnection,
            @NonNull String connectionError,
            @NonNull String ssid
    ) {
        this.mStatus = status;
        this.mInternetConnection = internetConnection;
        this.mConnectionError = connectionError;
        this.mSsid = ssid;
    }

    @NonNull
    public String getStatus() {
        return this.mStatus;
    }

    public boolean getInternetConnection() {
        return this.mInternetConnection;
    }

    @NonNull
    public String getConnectionError() {
        return this.mConnectionError;
    }

    @NonNull
    public String getSsid() {
        return this.mSsid;
    }

    @Override
    public String toString() {
        return "LocalApiWifiNetworkConnectionStatusResponse{" +
                "mStatus=" + mStatus +
                "," + "mInternetConnection=" + mInternetConnection +
                "," + "mConnectionError=" + mConnectionError +
                "," + "mSsid=" + mSsid +
                '}';
    }
}
