/*
 * Declares the callback that receives device details, plus a private subclass that passes each
 * onSuccess call to native code with its stored handle. The handle is fixed at construction, must
 * be non-zero, and is released through nativeDestroy by destroy or finalize.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiDevicesDetailsCallback
{
    public abstract void onSuccess(ServerApiDevicesDetails devicesDetails);

    private static final class CppProxy extends ServerApiDevicesDetailsCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected before the field is set, so a proxy never exists with a zero
            // handle.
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
            this.destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ServerApiDevicesDetails devicesDetails)
        {
            this.native_onSuccess(this.nativeRef, devicesDetails);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long _nativeRef, ServerApiDevicesDetails devicesDetails);
    }
}
