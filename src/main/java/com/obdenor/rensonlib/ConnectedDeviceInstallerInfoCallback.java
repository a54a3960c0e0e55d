package com.obdenor.rensonlib;

/**
 * Like ConnectedDeviceInfoCallback, but success delivers the installer variant of the device info.
 */
public abstract class ConnectedDeviceInstallerInfoCallback {
    /**
     * Called when the device info is requested
     * @param deviceInfo Aggregated device information
     */
    public abstract void onSuccess(ConnectedDeviceInstallerInfo deviceInfo);

    /**
     * Called when the device could not provide the device info
     * @param error Error code
     */
    public abstract void onError(String error);
}
