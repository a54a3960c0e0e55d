package com.obdenor.rensonlib;

/**
 * The Class WifiResetCallback. Callback for resetting the WiFi
 */
public abstract class WifiResetCallback {
    /**
     * Gets called when WiFi is reset successfully
     */
    public abstract void onSuccess();

    /**
     * Gets called on an error
     *
     * @param errorMessage Descriptive error message
     */
    public abstract void onError(String errorMessage);
}
