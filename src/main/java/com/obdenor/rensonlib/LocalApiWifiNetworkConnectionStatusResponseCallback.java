/*
 * A success-only callback that delivers a Wi-Fi connection status response. The nested CppProxy
 * forwards onSuccess, with its native handle, to native code. It frees the handle at most once,
 * because destroy() swaps an AtomicBoolean before calling nativeDestroy.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiWifiNetworkConnectionStatusResponseCallback {
    public abstract void onSuccess(LocalApiWifiNetworkConnectionStatusResponse value);

    private static final class CppProxy extends LocalApiWifiNetworkConnectionStatusResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            // A zero handle is refused, so each native call from this proxy gets a nonzero
            // nativeRef.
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
        public void onSuccess(LocalApiWifiNetworkConnectionStatusResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiWifiNetworkConnectionStatusResponse value);

        private native void nativeDestroy(long nativeRef);
    }
}
