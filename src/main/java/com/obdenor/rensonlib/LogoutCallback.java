/*
 * Abstract logout listener: onSuccess takes nothing, while onError receives a string.
 */
package com.obdenor.rensonlib;

public abstract class LogoutCallback {
    public abstract void onSuccess();

    public abstract void onError(String parameter0);
}
