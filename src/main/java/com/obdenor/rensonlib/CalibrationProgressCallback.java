package com.obdenor.rensonlib;

/**
 * Gets interim Progress via onProgress, device data via onSuccess, and error codes via onError.
 */
public abstract class CalibrationProgressCallback {
    /**
     * Called when the calibration progress is requested
     */
    public abstract void onSuccess(DeviceInfo data);

    /**
     * Called when the device could not get a response from the calibration progress
     * @param error Error code
     */
    public abstract void onError(String error);

    /**
     * Responds with the current calibration progress
     * @param progress Current calibration progress
     */
    public abstract void onProgress(Progress progress);
}
