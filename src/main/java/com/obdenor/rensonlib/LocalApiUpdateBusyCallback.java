/*
 * Abstract callback with one success method, plus a private proxy that wraps a nonzero native
 * handle and forwards that call to native code. The native side is released once, through destroy
 * or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiUpdateBusyCallback {
    public abstract void onSuccess(LocalApiUpdateBusy localApiUpdateBusy);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiUpdateBusyCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle fails fast, so native calls never receive zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet makes release happen once even if destroy is followed by finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiUpdateBusy localApiUpdateBusy)
        {
            native_onSuccess(this.nativeRef, localApiUpdateBusy);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiUpdateBusy localApiUpdateBusy);
    }
}
