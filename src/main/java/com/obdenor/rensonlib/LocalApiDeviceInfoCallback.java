/*
 * Abstract callback that receives a device snapshot on success or a description on failure. A
 * private proxy subclass wraps a nonzero native handle and forwards both methods to native code.
 * The proxy releases the handle once, through destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiDeviceInfoCallback {
    public abstract void onSuccess(LocalApiDeviceInfo deviceInfo);
    public abstract void onError(String errorDescription);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiDeviceInfoCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws here, so the forwarded native calls never see zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Because getAndSet is atomic, a double destroy, or a destroy followed by finalize,
            // calls nativeDestroy only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiDeviceInfo deviceInfo)
        {
            native_onSuccess(this.nativeRef, deviceInfo);
        }
        @Override
        public void onError(String errorDescription)
        {
            native_onError(this.nativeRef, errorDescription);
        }
        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiDeviceInfo deviceInfo);
        private native void native_onError(long nativeRef, String errorDescription);
    }
}
