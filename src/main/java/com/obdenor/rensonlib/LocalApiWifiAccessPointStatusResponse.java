/*
 * An immutable holder of three strings, status, SSID and error, set once in the constructor and
 * read through getters. toString prints them in that order; for example, status x, SSID y and
 * error z give LocalApiWifiAccessPointStatusResponse{mStatus=x,mSsid=y,mError=z}.
 */
package com.obdenor.rensonlib;

import androidx.annotation.NonNull;

/**
 * Status of the Wi-Fi access point.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiAccessPointStatusResponse {
    final String mStatus;
    final String mSsid;
    final String mError;

    public LocalApiWifiAccessPointStatusResponse(
            @NonNull String status,
            @NonNull String ssid,
            @NonNull String error
    ) {
        this.mStatus = status;
        this.mSsid = ssid;
        this.mError = error;
    }

    @NonNull
    public String getStatus() {
        return this.mStatus;
    }

    @NonNull
    public String getSsid() {
        return this.mSsid;
    }

    @NonNull
    public String getError() {
        return this.mError;
    }

    @Override
    public String toString() {
        return "LocalApiWifiAccessPointStatusResponse{" +
                "mStatus=" + mStatus +
                "," + "mSsid=" + mSsid +
                "," + "mError=" + mError +
                '}';
    }
}
