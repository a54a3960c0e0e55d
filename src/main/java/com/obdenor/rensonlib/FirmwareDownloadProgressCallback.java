/*
 * Abstract callback that receives download progress as a single int.
 */
package com.obdenor.rensonlib;

public abstract class FirmwareDownloadProgressCallback {
    
    public abstract void onFirmwareDownloadProgress(int progress);
}
