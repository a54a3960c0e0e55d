/*
 * A success-only callback for a decision room update, with no error path. The nested CppProxy
 * holds a nonzero native handle and passes it, with the value, to native code on onSuccess. It
 * frees the native object at most once.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiUpdateDeviceDecisionRoomCallback {
    public abstract void onSuccess(LocalApiUpdateDeviceDecisionRoom value);

    private static final class CppProxy extends LocalApiUpdateDeviceDecisionRoomCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The atomic swap lets destroy() and a later finalize both run without a second
            // nativeDestroy on the same handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiUpdateDeviceDecisionRoom value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiUpdateDeviceDecisionRoom value);

        private native void nativeDestroy(long nativeRef);
    }
}
