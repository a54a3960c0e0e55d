/*
 * A success-only callback that delivers an access point status response. The nested CppProxy
 * forwards onSuccess, with its native handle, to native code. Its AtomicBoolean makes destroy()
 * and finalize free that handle at most once.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiWifiAccessPointStatusResponseCallback {
    public abstract void onSuccess(LocalApiWifiAccessPointStatusResponse value);

    private static final class CppProxy extends LocalApiWifiAccessPointStatusResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejecting zero here means the nativeRef passed to every native method below is
            // nonzero.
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
        public void onSuccess(LocalApiWifiAccessPointStatusResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiWifiAccessPointStatusResponse value);

        private native void nativeDestroy(long nativeRef);
    }
}
