/*
 * Abstract callback that delivers a list of device errors on success or a message string on
 * failure. A private proxy subclass wraps a nonzero native handle and forwards both methods to
 * native code. The proxy releases that handle at most once, through destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocalApiDeviceGenericErrorCallback {
    public abstract void onSuccess(ArrayList<LocalApiDeviceGenericError> errors);
    public abstract void onError(String s);

    // Forwards calls to a callback implemented in native code.
    private static final class CppProxy extends LocalApiDeviceGenericErrorCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so the forwarded calls below always pass a nonzero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet flips the flag atomically, so racing destroy and finalize calls free the
            // native side only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ArrayList<LocalApiDeviceGenericError> errors)
        {
            // The list is handed to native code as the same reference the caller passed in.
            native_onSuccess(this.nativeRef, errors);
        }
        @Override
        public void onError(String s)
        {
            native_onError(this.nativeRef, s);
        }
        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long nativeRef, ArrayList<LocalApiDeviceGenericError> errors);
        private native void native_onError(long nativeRef, String s);
    }
}
