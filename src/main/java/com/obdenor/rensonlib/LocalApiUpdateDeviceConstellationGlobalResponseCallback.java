/*
 * Receives the outcome of a global constellation update as either onSuccess with a response or
 * onError with a message. The nested CppProxy implements both by passing its nativeRef and the
 * argument straight to native methods. It releases the native object through nativeDestroy, called
 * from destroy() or from finalize if the JVM runs it.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiUpdateDeviceConstellationGlobalResponseCallback {
    public abstract void onSuccess(LocalApiUpdateDeviceConstellationGlobalResponse value);

    public abstract void onError(String errorMessage);

    private static final class CppProxy extends LocalApiUpdateDeviceConstellationGlobalResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet returns the earlier flag value. Of all calls to destroy, explicit or from
            // finalize, only the first sees false and frees the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiUpdateDeviceConstellationGlobalResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        @Override
        public void onError(String errorMessage) {
            native_onError(this.nativeRef, errorMessage);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiUpdateDeviceConstellationGlobalResponse value);

        private native void native_onError(long _nativeRef, String errorMessage);

        private native void nativeDestroy(long nativeRef);
    }
}
