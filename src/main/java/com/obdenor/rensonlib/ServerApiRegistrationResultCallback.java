/*
 * Abstract callback that receives a ServerApiRegistrationResult through onSuccess. Its private
 * CppProxy subclass wraps a nonzero native handle, forwards each onSuccess call to a native method
 * with that handle, and releases the handle once, either on destroy or during finalization.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiRegistrationResultCallback {
    public abstract void onSuccess(ServerApiRegistrationResult result);

    private static final class CppProxy extends ServerApiRegistrationResultCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so every forwarded call and the later release are
            // made with a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet flips the flag atomically, so nativeDestroy runs only for the first
            // caller, even when destroy is called twice or races with finalize on another thread.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ServerApiRegistrationResult result)
        {
            native_onSuccess(this.nativeRef, result);
        }
        private native void native_onSuccess(long _nativeRef, ServerApiRegistrationResult result);
    }
}
