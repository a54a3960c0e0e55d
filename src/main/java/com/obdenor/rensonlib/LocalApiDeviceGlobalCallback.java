/*
 * Abstract callback that receives a device description on success or an error description on
 * failure. A private proxy subclass wraps a nonzero native handle and passes each call to the
 * matching native method. Its native side is released once, either by an explicit destroy or by
 * finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiDeviceGlobalCallback {
    public abstract void onSuccess(LocalApiDeviceGlobal localApiDeviceGlobal);
    public abstract void onError(String errorDescription);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiDeviceGlobalCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means every later native call always gets a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic getAndSet lets only the first of destroy or finalize run nativeDestroy,
            // even across threads.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(LocalApiDeviceGlobal localApiDeviceGlobal)
        {
            native_onSuccess(this.nativeRef, localApiDeviceGlobal);
        }

        @Override
        public void onError(String errorDescription)
        {
            native_onError(this.nativeRef, errorDescription);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, LocalApiDeviceGlobal localApiDeviceGlobal);
        private native void native_onError(long nativeRef, String errorDescription);
    }
}
