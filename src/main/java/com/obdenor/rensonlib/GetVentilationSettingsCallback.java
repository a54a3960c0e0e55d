/*
 * Abstract callback that receives VentilationSettings on success or a description string on error.
 */
package com.obdenor.rensonlib;

public abstract class GetVentilationSettingsCallback {
    
    public abstract void onGetVentilationSettingsSuccess(VentilationSettings value);
    
    public abstract void onGetVentilationSettingsError(String localizedDescription);
}
