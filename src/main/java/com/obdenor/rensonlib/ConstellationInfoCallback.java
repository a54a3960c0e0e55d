package com.obdenor.rensonlib;

/**
 * Callback for constellation info results.
 */
public abstract class ConstellationInfoCallback {
    /**
     * Called with the result. Failures go to onError as a plain message.
     */
    public abstract void onSuccess(ConstellationInfo response);

    public abstract void onError(String error);
}
