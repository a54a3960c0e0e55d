/*
 * Abstract callback told of online state changes through one boolean.
 */
package com.obdenor.rensonlib;

public abstract class IsOnlineCallback {
    
    public abstract void onIsOnlineChanged(boolean isOnline);
}
