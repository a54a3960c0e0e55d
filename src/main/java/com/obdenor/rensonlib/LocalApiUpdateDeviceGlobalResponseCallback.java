/*
 * Receives the outcome of a global device update as onSuccess with a response or onError with a
 * message. The nested CppProxy forwards each call, together with its nativeRef, to a matching
 * native method. It releases the native object from destroy() or from finalize if the JVM runs it.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiUpdateDeviceGlobalResponseCallback {
    public abstract void onSuccess(LocalApiUpdateDeviceGlobalResponse value);

    public abstract void onError(String errorMessage);

    private static final class CppProxy extends LocalApiUpdateDeviceGlobalResponseCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The flag was set atomically just above, so this branch runs for the first destroy
            // only. A finalize after an explicit destroy does not free the handle a second time.
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiUpdateDeviceGlobalResponse value) {
            native_onSuccess(this.nativeRef, value);
        }

        @Override
        public void onError(String errorMessage) {
            native_onError(this.nativeRef, errorMessage);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiUpdateDeviceGlobalResponse value);

        private native void native_onError(long _nativeRef, String errorMessage);

        private native void nativeDestroy(long nativeRef);
    }
}
