/*
 * Callback for installation data results with one success hook. Its private proxy holds a native
 * handle, forwards onSuccess through native_onSuccess with that handle, and frees the handle a
 * single time via destroy or finalization.
 */
package com.obdenor.rensonlib;

/**
 * Callback for installation data results.
 */
public abstract class DataApiInstallationDataCallback {
    public abstract void onSuccess(DataApiInstallationData installationData);

    private static final class CppProxy extends DataApiInstallationDataCallback
    {
        private final long nativeRef;
        /**
         * Starts false; the first destroy sets it to true, and it never goes back, which blocks
         * any second native release.
         */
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
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiInstallationData installationData)
        {
            // The handle travels as the first argument so the native side can pick the object this
            // proxy stands for.
            native_onSuccess(this.nativeRef, installationData);
        }
        private native void native_onSuccess(long _nativeRef, DataApiInstallationData installationData);

        private native void nativeDestroy(long nativeRef);
    }
}
