/*
 * Abstract callback with three no-argument methods: not busy, busy, and busy timeout.
 */
package com.obdenor.rensonlib;

public abstract class FirmwareUpdateBusyCallback {
    
    public abstract void onFirmwareUpdateNotBusy();
    
    public abstract void onFirmwareUpdateBusy();
    
    public abstract void onFirmwareUpdateBusyTimeout();
}
