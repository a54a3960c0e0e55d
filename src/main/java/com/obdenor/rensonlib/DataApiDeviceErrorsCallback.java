/*
 * Callback carrying device error results on success. A private proxy stores a non-zero native
 * handle, forwards each onSuccess together with that handle, and releases the handle through
 * nativeDestroy once.
 */
package com.obdenor.rensonlib;

/**
 * Callback for device error results.
 */
public abstract class DataApiDeviceErrorsCallback {
    public abstract void onSuccess(DataApiDeviceErrors deviceErrors);

    private static final class CppProxy extends DataApiDeviceErrorsCallback
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean isDestroyed = this.destroyed.getAndSet(true);
            if (!isDestroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Finalization routes through destroy, so the atomic flag still guards against a
            // second nativeDestroy if destroy already ran.
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiDeviceErrors deviceErrors)
        {
            // The result object passes through untouched alongside the handle; the proxy keeps no
            // copy of it.
            native_onSuccess(this.nativeRef, deviceErrors);
        }
        private native void native_onSuccess(long _nativeRef, DataApiDeviceErrors deviceErrors);

        private native void nativeDestroy(long nativeRef);
    }
}
