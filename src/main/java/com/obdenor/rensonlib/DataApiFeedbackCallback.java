/*
 * Callback reporting feedback results on success. Its private proxy keeps a long native handle,
 * refuses a zero value at construction, forwards onSuccess with that handle, and frees it only
 * once.
 */
package com.obdenor.rensonlib;

/**
 * Callback for feedback results.
 */
public abstract class DataApiFeedbackCallback {
    public abstract void onSuccess(DataApiFeedback feedback);

    private static final class CppProxy extends DataApiFeedbackCallback
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A RuntimeException here stops construction, so no proxy object exists with a zero
            // handle.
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
            // super.finalize runs after destroy so the base cleanup still happens once native
            // release has been attempted.
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiFeedback feedback)
        {
            native_onSuccess(this.nativeRef, feedback);
        }
        private native void native_onSuccess(long _nativeRef, DataApiFeedback feedback);

        private native void nativeDestroy(long nativeRef);
    }
}
