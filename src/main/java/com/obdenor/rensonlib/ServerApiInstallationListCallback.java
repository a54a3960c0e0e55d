/*
 * Declares a callback with two outcomes, onSuccess with an installation list and onError with a
 * string, and a private subclass that forwards both to native code using its stored handle. The
 * handle must be non-zero and is released through nativeDestroy at most once, via destroy or
 * finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiInstallationListCallback
{
    public abstract void onSuccess(ServerApiInstallationList list);
    public abstract void onError(String behavior);

    private static final class CppProxy extends ServerApiInstallationListCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Atomic getAndSet returns the previous value, so only the first caller of destroy
            // sees false and releases the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
            {
                this.nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable
        {
            this.destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ServerApiInstallationList list)
        {
            this.native_onSuccess(this.nativeRef, list);
        }

        @Override
        public void onError(String behavior)
        {
            // The behavior string goes to native code unchanged, under the same handle that
            // onSuccess uses.
            this.native_onError(this.nativeRef, behavior);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long _nativeRef, ServerApiInstallationList list);
        private native void native_onError(long _nativeRef, String behavior);
    }
}
