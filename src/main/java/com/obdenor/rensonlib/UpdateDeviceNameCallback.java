/*
 * Abstract callback reporting a device rename as either success with no data or an error string.
 */
package com.obdenor.rensonlib;

public abstract class UpdateDeviceNameCallback {
    public abstract void onUpdateDeviceNameSuccess();

    public abstract void onUpdateDeviceNameError(String error);
}
