/*
 * A callback with a single method, invoked on logout, that takes no data.
 */
package com.obdenor.rensonlib;

@SuppressWarnings("UnusedDeclaration")
public abstract class LoggedOutCallback {
    public abstract void onLoggedOut();
}
