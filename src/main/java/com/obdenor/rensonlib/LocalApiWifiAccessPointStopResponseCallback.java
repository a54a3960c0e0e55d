/*
 * A success-only callback for the access point stop result, with no error method. The nested
 * CppProxy sends the value, with its native handle, to native code. It frees the native object at
 * most once, through destroy() or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiWifiAccessPointStopResponseCallback {
    public abstract void onSuccess(LocalApiWifiAccessPointStopResponse value);

    private static final class CppProxy extends LocalApiWifiAccessPointStopResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle fails construction, so nativeRef is nonzero for as long as the proxy
            // exists.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiWifiAccessPointStopResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiWifiAccessPointStopResponse value);

        private native void nativeDestroy(long nativeRef);
    }
}
