/*
 * Success-only callback for country decision results. Its private proxy wraps a native handle,
 * passes onSuccess straight to native code, and releases the handle once, on destroy or at
 * finalization.
 */
package com.obdenor.rensonlib;

/**
 * Callback for country decision results.
 */
public abstract class DataApiCountryDecisionsCallback {
    public abstract void onSuccess(DataApiCountryDecisions decisions);

    private static final class CppProxy extends DataApiCountryDecisionsCallback
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // Rejecting a zero handle here means the proxy never hands a zero reference to its
            // native methods.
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
            // Calling destroy before super.finalize lets garbage collection free the native side
            // when nobody called destroy explicitly.
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiCountryDecisions decisions)
        {
            native_onSuccess(this.nativeRef, decisions);
        }
        private native void native_onSuccess(long _nativeRef, DataApiCountryDecisions decisions);

        private native void nativeDestroy(long nativeRef);
    }
}
