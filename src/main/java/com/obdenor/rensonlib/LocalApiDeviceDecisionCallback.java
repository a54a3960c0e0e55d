/*
 * Abstract callback with a single success method, plus a private proxy subclass that holds a
 * nonzero native handle and forwards onSuccess to native code. The proxy's native side is released
 * once, through destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiDeviceDecisionCallback {
    public abstract void onSuccess(LocalApiDeviceDecision localApiDeviceDecision);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiDeviceDecisionCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle fails here, so later native calls never see a null reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic flag means only the first of destroy or finalize reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiDeviceDecision localApiDeviceDecision)
        {
            native_onSuccess(this.nativeRef, localApiDeviceDecision);
        }
        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiDeviceDecision localApiDeviceDecision);
    };
}
