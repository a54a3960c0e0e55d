/*
 * Subclasses receive either a ServerAPIZone through onSuccess or an error text through onError.
 */
package com.obdenor.rensonlib;

public abstract class ServerAPIZoneCallback {
    public abstract void onSuccess(ServerAPIZone result);
    public abstract void onError(String exception);
}
