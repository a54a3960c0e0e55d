/*
 * Has the same shape as the cities callback, but for a list of countries. An abstract onSuccess
 * pairs with a private proxy that hands the list reference to a native peer through a non-zero
 * handle and frees that peer once.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiCountryCallback {
    public abstract void onSuccess(ArrayList<ServerApiCountry> response);

private static final class CppProxy extends ServerApiCountryCallback
{
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
        // Rejecting zero here means every later native call receives a non-zero handle.
        if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
        this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy()
    {
        boolean destroyed = this.destroyed.getAndSet(true);
        // Only the first caller of getAndSet sees false, so concurrent destroy and finalize calls
        // release the peer just once.
        if (!destroyed) nativeDestroy(this.nativeRef);
    }
    /**
     * Runs destroy when the proxy is collected, so a proxy that was never destroyed still frees
     * its peer. After an earlier destroy, this call does nothing.
     */
    protected void finalize() throws java.lang.Throwable
    {
        destroy();
        super.finalize();
    }

    @Override
    public void onSuccess(ArrayList<ServerApiCountry> response)
    {
        native_onSuccess(this.nativeRef, response);
    }
    private native void native_onSuccess(long _nativeRef, ArrayList<ServerApiCountry> response);
}
}
