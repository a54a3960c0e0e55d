package com.obdenor.rensonlib;

/**
 * Connection result: success carries no data, and failure carries an error code string.
 */
public abstract class ConnectToDeviceCallback {
    /**
     * On success of connecting to the device
     */
    public abstract void onConnectToDeviceSuccess();

    /**
     * On error while connecting to the device
     * @param error Error code
     */
    public abstract void onConnectToDeviceError(String error);
}
