/*
 * Abstract callback with a no-argument success method and an error method that takes a
 * description.
 */
package com.obdenor.rensonlib;

public abstract class DeviceErrorsClearedCallback {
    
    public abstract void onDeviceErrorsClearedSuccess();
    
    public abstract void onDeviceErrorsClearedError(String localizedDescription);
}
