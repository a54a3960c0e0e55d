/*
 * Abstract callback with one no-argument method for linked device updates.
 */
package com.obdenor.rensonlib;

public abstract class LinkedDevicesUpdatedCallback {
    
    public abstract void onLinkedDevicesUpdated();
}
