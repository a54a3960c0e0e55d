package com.obdenor.rensonlib;

/**
 * Callback for device availability changes.
 */
public abstract class DeviceAvailabilityCallback {
    /**
     * Receives the new state. This callback has no error path.
     */
    public abstract void onDeviceAvailabilityChanged(DeviceAvailability availability);
}
