/*
 * Abstract callback reporting an unlink as either success with no data or an error string.
 */
package com.obdenor.rensonlib;

public abstract class UnlinkDeviceCallback {
    public abstract void onUnlinkDeviceSuccess();

    public abstract void onUnlinkDeviceError(String error);
}
