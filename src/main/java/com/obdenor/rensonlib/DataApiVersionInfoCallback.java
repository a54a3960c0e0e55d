/*
 * Callback receiving version info on success. A private proxy ties it to a native handle that must
 * be non-zero, forwards each success call with that handle, and releases the handle at most once.
 */
package com.obdenor.rensonlib;

/**
 * Callback for version info results.
 */
public abstract class DataApiVersionInfoCallback {
    public abstract void onSuccess(DataApiVersionInfo versionInfo);

    private static final class CppProxy extends DataApiVersionInfoCallback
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
            // Both explicit destroy and finalize pass through this one guarded spot, so the native
            // release cannot happen twice.
            boolean isDestroyed = this.destroyed.getAndSet(true);
            if (!isDestroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiVersionInfo versionInfo)
        {
            native_onSuccess(this.nativeRef, versionInfo);
        }
        private native void native_onSuccess(long _nativeRef, DataApiVersionInfo versionInfo);

        private native void nativeDestroy(long nativeRef);
    }
}
