/*
 * Abstract listener with a no-argument success method and an error method that takes a message
 * string.
 */
package com.obdenor.rensonlib;

public abstract class LocalApiDeviceRestartCallback {
    public abstract void onLocalApiDeviceRestartSuccess();
    public abstract void onLocalApiDeviceRestartError(String localApiDeviceRestartError);
}
