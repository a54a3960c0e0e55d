/*
 * Abstract callback with one method for a DeviceGenericError list and one for an error string.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public abstract class DeviceErrorsCallback {
    
    public abstract void onDeviceErrorsSuccess(ArrayList<DeviceGenericError> errors);
    
    public abstract void onDeviceErrorsError(String localizedDescription);
}
