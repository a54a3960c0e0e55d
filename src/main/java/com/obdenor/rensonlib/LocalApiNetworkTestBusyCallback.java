/*
 * Abstract callback with a single success method, plus a private proxy that wraps a nonzero native
 * handle and forwards that call to native code. The proxy frees the native side once, through
 * destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiNetworkTestBusyCallback {
    public abstract void onSuccess(LocalApiNetworkTestBusy localApiNetworkTestBusy);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiNetworkTestBusyCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so later native calls always get a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic flag stops nativeDestroy from running a second time when destroy and
            // finalize both fire.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiNetworkTestBusy localApiNetworkTestBusy)
        {
            native_onSuccess(this.nativeRef, localApiNetworkTestBusy);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiNetworkTestBusy localApiNetworkTestBusy);
    }
}
