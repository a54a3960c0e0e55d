/*
 * A success-only callback for the Wi-Fi reset result. The nested CppProxy forwards onSuccess, with
 * its native handle, to native code. It releases the native object at most once, through destroy()
 * or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiWifiResetResponseCallback {
    public abstract void onSuccess(LocalApiWifiResetResponse value);

    private static final class CppProxy extends LocalApiWifiResetResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Because the flag was swapped atomically, a destroy() racing with finalize still
            // calls nativeDestroy only once.
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiWifiResetResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiWifiResetResponse value);

        private native void nativeDestroy(long nativeRef);
    }
}
