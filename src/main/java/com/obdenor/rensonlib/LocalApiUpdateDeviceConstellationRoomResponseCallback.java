/*
 * Receives the outcome of a constellation room update through onSuccess with a response or onError
 * with a message. The nested CppProxy wraps a native handle and forwards each call, with that
 * handle, to a native method. The native object is freed by destroy() or, if the JVM runs it, by
 * finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiUpdateDeviceConstellationRoomResponseCallback {
    public abstract void onSuccess(LocalApiUpdateDeviceConstellationRoomResponse value);

    public abstract void onError(String errorMessage);

    private static final class CppProxy extends LocalApiUpdateDeviceConstellationRoomResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so nativeRef stays nonzero for the proxy's
            // whole life.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Only the first destroy call, explicit or from finalize, finds the flag false, so
            // nativeDestroy runs at most once per proxy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiUpdateDeviceConstellationRoomResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        @Override
        public void onError(String errorMessage) {
            native_onError(this.nativeRef, errorMessage);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiUpdateDeviceConstellationRoomResponse value);

        private native void native_onError(long _nativeRef, String errorMessage);

        private native void nativeDestroy(long nativeRef);
    }
}
