/*
 * Declares the callback that receives linked devices, plus a private subclass that passes
 * onSuccess to native code with its stored handle. The handle must be non-zero at construction and
 * is released through nativeDestroy by destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiLinkedDevicesCallback
{
    public abstract void onSuccess(ServerApiLinkedDevices linkedDevices);

    private static final class CppProxy extends ServerApiLinkedDevicesCallback
    {
        private final long nativeRef;
        /**
         * Starts false and flips to true once, on the first destroy, which stops any later release
         * of the same handle.
         */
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
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
            {
                this.nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable
        {
            // A proxy that was never destroyed by hand still releases its handle when it is
            // finalized.
            this.destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ServerApiLinkedDevices linkedDevices)
        {
            this.native_onSuccess(this.nativeRef, linkedDevices);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long _nativeRef, ServerApiLinkedDevices linkedDevices);
    }
}
