package com.obdenor.rensonlib;

/**
 * Told whether starting calibration succeeded, with device data or an error code.
 */
public abstract class CalibrationStartingCallback {
    /**
     * Called when the calibration procedure is started.
     */
    public abstract void onSuccess(DeviceInfo data);

    /**
     * Called when the calibration procedure could not be started
     * @param error Error code
     */
    public abstract void onError(String error);
}
