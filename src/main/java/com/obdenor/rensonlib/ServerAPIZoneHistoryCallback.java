/*
 * Subclasses receive either a ServerAPIZoneHistory through onSuccess or an error text through
 * onError.
 */
package com.obdenor.rensonlib;

public abstract class ServerAPIZoneHistoryCallback {
    public abstract void onSuccess(ServerAPIZoneHistory result);
    public abstract void onError(String exception);
}
