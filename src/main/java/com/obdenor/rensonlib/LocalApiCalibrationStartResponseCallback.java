/*
 * Abstract callback with a success path that takes device info and an error path that takes a
 * description. It also holds a private proxy subclass that wraps a nonzero native handle and
 * forwards each call, with that handle, to a matching native method. The proxy frees its native
 * side at most once, through destroy or when finalize runs.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiCalibrationStartResponseCallback {
    public abstract void onSuccess(DeviceInfo deviceInfo);
    public abstract void onError(String errorDescription);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiCalibrationStartResponseCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so every forwarded call and nativeDestroy always
            // receive a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the earlier flag and sets it in one atomic step, so only the first
            // caller of destroy or finalize triggers nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DeviceInfo deviceInfo)
        {
            native_onSuccess(this.nativeRef, deviceInfo);
        }
        @Override
        public void onError(String errorDescription)
        {
            native_onError(this.nativeRef, errorDescription);
        }
        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, DeviceInfo deviceInfo);
        private native void native_onError(long nativeRef, String errorDescription);
    }
}
