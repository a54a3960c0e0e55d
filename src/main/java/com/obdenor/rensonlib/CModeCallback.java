package com.obdenor.rensonlib;

/**
 * Receives the result of reading C-mode info: either an error code or the info.
 */
public abstract class CModeCallback {
    /**
     * When the C-mode info could not be read
     * @param error Error code
     */
    public abstract void onError(String error);

    /**
     * On success of reading the C-mode info
     * @param cModeInfo Contains the current C-Mode state and information
     */
    public abstract void onSuccess(CModeInfo cModeInfo);
}
