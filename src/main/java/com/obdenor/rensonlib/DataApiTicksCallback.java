/*
 * Success callback for ticks results. A private proxy relays onSuccess to native code using a
 * stored long handle and guards its single release with an atomic flag.
 */
package com.obdenor.rensonlib;

/**
 * Callback for ticks results.
 */
public abstract class DataApiTicksCallback {
    public abstract void onSuccess(DataApiTicks ticks);

    private static final class CppProxy extends DataApiTicksCallback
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
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiTicks ticks)
        {
            native_onSuccess(this.nativeRef, ticks);
        }
        private native void native_onSuccess(long _nativeRef, DataApiTicks ticks);

        private native void nativeDestroy(long nativeRef);
    }
}
