/*
 * Abstract callback with one success method, plus a private proxy that wraps a nonzero native
 * handle and forwards that call to native code. The proxy's native side is released once, through
 * destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiDevicePackagesCallback {
    public abstract void onSuccess(LocalApiDevicePackages localApiDevicePackages);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiDevicePackagesCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so native_onSuccess and nativeDestroy always get a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic swap ensures the native side is released by the first call of destroy or
            // finalize only.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiDevicePackages localApiDevicePackages)
        {
            native_onSuccess(this.nativeRef, localApiDevicePackages);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiDevicePackages localApiDevicePackages);
    }
}
