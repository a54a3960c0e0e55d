/*
 * Subclasses receive either a ServerAPIHealthBox through onSuccess or an error text through
 * onError.
 */
package com.obdenor.rensonlib;

public abstract class ServerAPIHealthBoxCallback {
    public abstract void onSuccess(ServerAPIHealthBox result);
    public abstract void onError(String exception);
}
