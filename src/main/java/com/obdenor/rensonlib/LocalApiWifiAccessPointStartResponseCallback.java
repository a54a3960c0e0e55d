/*
 * A success-only callback for the access point start result, with no error method. The nested
 * CppProxy sends each onSuccess value, with its native handle, to native code. It frees the native
 * object once, through destroy() or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiWifiAccessPointStartResponseCallback {
    public abstract void onSuccess(LocalApiWifiAccessPointStartResponse value);

    private static final class CppProxy extends LocalApiWifiAccessPointStartResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle fails construction with a RuntimeException, so no proxy ever holds a
            // zero nativeRef.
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
        public void onSuccess(LocalApiWifiAccessPointStartResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiWifiAccessPointStartResponse value);

        private native void nativeDestroy(long nativeRef);
    }
}
