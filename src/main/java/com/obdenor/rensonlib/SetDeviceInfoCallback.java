/*
 * Abstract callback with three outcomes: a plain error string, an airleak DeviceGenericError, or
 * the updated DeviceInfo.
 */
package com.obdenor.rensonlib;

public abstract class SetDeviceInfoCallback {
    public abstract void onError(String error);

    public abstract void onAirleakError(DeviceGenericError deviceError);

    /**
     * Updated device with these properties
     */
    public abstract void onSuccess(DeviceInfo device);
}
