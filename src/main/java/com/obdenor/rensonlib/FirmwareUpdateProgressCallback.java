/*
 * Abstract callback that takes update progress as a FirmwareUpdateStatus value.
 */
package com.obdenor.rensonlib;

public abstract class FirmwareUpdateProgressCallback {
    
    public abstract void onFirmwareUpdateProgress(FirmwareUpdateStatus status);
}
