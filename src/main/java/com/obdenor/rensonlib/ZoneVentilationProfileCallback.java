package com.obdenor.rensonlib;

/**
 * The Class ZoneVentilationProfileCallback. Callback for setting the zone ventilation profile
 */
public abstract class ZoneVentilationProfileCallback {
    /**
     * Gets called when the zone ventilation profile is set successfully
     */
    public abstract void onSuccess();

    /**
     * Gets called on an error
     *
     * @param errorMessage Descriptive error message
     */
    public abstract void onError(String errorMessage);
}
