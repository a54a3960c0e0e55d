/*
 * Abstract callback with one method for a DeviceStateInfo change and one for errors.
 */
package com.obdenor.rensonlib;

public abstract class DeviceStateInfoCallback {
    
    public abstract void onChanged(DeviceStateInfo value);
    
    public abstract void onError(String localizedDescription);
}
