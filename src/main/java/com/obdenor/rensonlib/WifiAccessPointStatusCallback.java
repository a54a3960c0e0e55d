package com.obdenor.rensonlib;

/**
 * The Class WifiAccessPointStatusCallback. Callback for fetching the access point status
 */
public abstract class WifiAccessPointStatusCallback {
    /**
     * Gets called when the status of the access point is fetched.
     *
     * @param wifiAccessPointStatusInfo Status of the access point
     */
    public abstract void onSuccess(WifiAccessPointStatusInfo wifiAccessPointStatusInfo);

    /**
     * Gets called on an error.
     *
     * @param errorMessage Descriptive error message
     */
    public abstract void onError(String errorMessage);
}
