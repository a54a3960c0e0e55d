package com.obdenor.rensonlib;

/**
 * Callback for accessing device constellation.
 */
public abstract class DeviceConstellationCallback {
    /**
     * Called with the full constellation. Failures go to onError as text.
     */
    public abstract void onSuccess(DeviceConstellation response);

    public abstract void onError(String error);
}
