package com.obdenor.rensonlib;

import java.util.HashMap;

/**
 * Receives the result of a CO2 threshold request; on success, thresholds arrive as integers keyed
 * by string.
 */
public abstract class CO2SensorThresholdsCallback {
    /**
     * On error while requesting the CO2 sensor thresholds
     * @param error Error code
     */
    public abstract void onCO2SensorThresholdsError(String error);

    /**
     * On success of requesting the CO2 sensor thresholds
     * @param newThresholds Thresholds by key
     */
    public abstract void onCO2SensorThresholdsSuccess(HashMap<String, Integer> newThresholds);
}
