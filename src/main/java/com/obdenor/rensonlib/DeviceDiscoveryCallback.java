/*
 * Abstract callback that takes a list of DiscoveredDeviceInfo on success, or an error string.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public abstract class DeviceDiscoveryCallback {
    
    public abstract void onSuccess(ArrayList<DiscoveredDeviceInfo> value);
    
    public abstract void onError(String localizedDescription);
}
