/*
 * Abstract callback that separates an already-linked error from other link errors, each with a
 * description string.
 */
package com.obdenor.rensonlib;

public abstract class LinkDeviceCallback {
    
    public abstract void onLinkDeviceSuccess();
    
    public abstract void onLinkDeviceAlreadyLinkedError(String localizedDescription);
    
    public abstract void onLinkDeviceError(String localizedDescription);
}
