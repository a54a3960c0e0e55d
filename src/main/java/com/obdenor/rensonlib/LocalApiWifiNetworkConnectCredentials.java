/*
 * An immutable set of four WLAN credential strings, SSID, security, username and password, fixed
 * in the constructor and read through getters. The fields are package-private and final, so code
 * in this package can read them directly but cannot change them. The @NonNull marks are not
 * checked at run time, and the constructor stores whatever it is given.
 */
package com.obdenor.rensonlib;

import androidx.annotation.NonNull;

/**
 * WLAN credentials
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiNetworkConnectCredentials {
    final String mSsid;
    final String mSecurity;
    final String mUsername;
    final String mPassword;

    public LocalApiWifiNetworkConnectCredentials(
            @NonNull String ssid,
            @NonNull String security,
            @NonNull String username,
            @NonNull String password
    ) {
        this.mSsid = ssid;
        this.mSecurity = security;
        this.mUsername = username;
        this.mPassword = password;
    }

    @NonNull
    public String getSsid() {
        return this.mSsid;
    }

    @NonNull
    public String getSecurity() {
        return this.mSecurity;
    }

    @NonNull
    public String getUsername() {
        return this.mUsername;
    }

    @NonNull
    public String getPassword() {
        return this.mPassword;
    }

    @Override
    public String toString() {
        return "LocalApiWifiNetworkConnectCredentials{" +
                "mSsid=" + mSsid +
                "," + "mSecurity=" + mSecurity +
                "," + "mUsername=" + mUsername +
                "," + "mPassword=" + mPassword +
                '}';
    }
}
