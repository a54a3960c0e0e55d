package com.obdenor.rensonlib;

/**
 * Delivers the aggregated ConnectedDeviceInfo on success, or an error code on failure.
 */
public abstract class ConnectedDeviceInfoCallback {
    /**
     * Called when the device info is requested
     * @param deviceInfo Aggregated device information
     */
    public abstract void onSuccess(ConnectedDeviceInfo deviceInfo);

    /**
     * Called when the device could not provide the device info
     * @param error Error code
     */
    public abstract void onError(String error);
}
