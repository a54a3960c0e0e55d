package com.obdenor.rensonlib;

/**
 * The credentials the device uses to join a home network: a user name (enterprise networks only,
 * else empty) and a password.
 */
public final class WifiNetworkConnectCredentials {

    final String mUsername;
    final String mPassword;

    public WifiNetworkConnectCredentials(String username, String password) {
        this.mUsername = username;
        this.mPassword = password;
    }

    public String getUsername() {
        return this.mUsername;
    }

    public String getPassword() {
        return this.mPassword;
    }

    @Override
    public String toString() {
        return "WifiNetworkConnectCredentials{mUsername=" + this.mUsername + ",mPassword=" + this.mPassword + "}";
    }
}
