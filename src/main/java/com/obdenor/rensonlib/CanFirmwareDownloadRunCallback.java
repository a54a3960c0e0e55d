package com.obdenor.rensonlib;

/**
 * Returning false means the background firmware download task should stop.
 */
public abstract class CanFirmwareDownloadRunCallback {
    /**
     * Asks the application whether the background task should run
     * @return true when the task is allowed to run, false when the task needs to be stopped
     */
    public abstract boolean canFirmwareDownloadRun();
}
