/*
 * Abstract callback with one success method, plus a private proxy that holds a nonzero native
 * handle and forwards that call to native code. The native side is freed once, through destroy or
 * finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiNetworkStatusCallback {
    public abstract void onSuccess(LocalApiNetworkStatus localApiNetworkStatus);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiNetworkStatusCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws at construction, so forwarded calls always carry a nonzero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet lets only the first of destroy or finalize reach nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiNetworkStatus localApiNetworkStatus)
        {
            native_onSuccess(this.nativeRef, localApiNetworkStatus);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiNetworkStatus localApiNetworkStatus);
    }
}
