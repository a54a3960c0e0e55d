package com.obdenor.rensonlib;

/**
 * Implemented by the app to learn the new number of available firmware downloads.
 */
public abstract class AvailableFirmwareDownloadCountChangedCallback {
    /**
     * Called when the number of available firmware downloads changes.
     * @param count Number of available firmware downloads
     */
    public abstract void onAvailableFirmwareDownloadCountChanged(int count);
}
