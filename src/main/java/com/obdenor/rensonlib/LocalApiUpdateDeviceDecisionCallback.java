/*
 * A success-only callback for a decision update: it has no onError, so this type cannot report a
 * failure. The nested CppProxy forwards onSuccess, with its native handle, to native code and
 * frees that handle at most once, through destroy() or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiUpdateDeviceDecisionCallback {
    public abstract void onSuccess(LocalApiUpdateDeviceDecision value);

    private static final class CppProxy extends LocalApiUpdateDeviceDecisionCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so every native call from this proxy gets
            // a nonzero nativeRef.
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
        public void onSuccess(LocalApiUpdateDeviceDecision value) {
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, LocalApiUpdateDeviceDecision value);

        private native void nativeDestroy(long nativeRef);
    }
}
