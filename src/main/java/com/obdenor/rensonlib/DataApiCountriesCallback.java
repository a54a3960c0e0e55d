/*
 * Declares the success hook for country results. It keeps a private proxy that relays each call to
 * native code through a stored long handle and frees that handle at most once.
 */
package com.obdenor.rensonlib;

/**
 * Callback for country data results.
 */
public abstract class DataApiCountriesCallback {
    public abstract void onSuccess(DataApiCountries countries);

    private static final class CppProxy extends DataApiCountriesCallback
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
            // getAndSet flips the flag atomically, so two racing destroy calls, or destroy
            // followed by finalize, still reach nativeDestroy only once.
            boolean isDestroyed = this.destroyed.getAndSet(true);
            if (!isDestroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(DataApiCountries countries)
        {
            native_onSuccess(this.nativeRef, countries);
        }
        private native void native_onSuccess(long _nativeRef, DataApiCountries countries);

        private native void nativeDestroy(long nativeRef);
    }
}
