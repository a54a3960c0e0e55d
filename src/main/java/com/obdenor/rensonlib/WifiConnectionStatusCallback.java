package com.obdenor.rensonlib;

/**
 * The Class WifiConnectionStatusCallback. Callback for fetching the WiFi connection status
 */
public abstract class WifiConnectionStatusCallback {
    /**
     * Gets called when connection status is fetched.
     *
     * @param wifiConnectionStatusInfo Requested connection status
     */
    public abstract void onSuccess(WifiConnectionStatusInfo wifiConnectionStatusInfo);

    /**
     * Gets called on an error.
     *
     * @param errorMessage Descriptive error message
     */
    public abstract void onError(String errorMessage);
}
