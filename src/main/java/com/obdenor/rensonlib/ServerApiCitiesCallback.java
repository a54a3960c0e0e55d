/*
 * Declares one onSuccess hook for a cities result and a private proxy subclass. The proxy forwards
 * each call to a native peer named by a long handle and frees that peer once.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiCitiesCallback {
    public abstract void onSuccess(ServerApiCities response);

    private static final class CppProxy extends ServerApiCitiesCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so every proxy that exists carries a non-zero
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet lets only the first caller see false, so nativeDestroy runs at most once
            // even if destroy and finalize race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ServerApiCities response)
        {
            native_onSuccess(this.nativeRef, response);
        }
        private native void native_onSuccess(long _nativeRef, ServerApiCities response);
    }
}
