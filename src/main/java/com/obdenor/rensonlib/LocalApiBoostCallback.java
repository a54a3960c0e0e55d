/*
 * Abstract callback that receives a LocalApiBoost or an error string.
 */
package com.obdenor.rensonlib;

public abstract class LocalApiBoostCallback {
    
    public abstract void onSuccess(LocalApiBoost boost);
    
    public abstract void onError(String localizedDescription);
}
