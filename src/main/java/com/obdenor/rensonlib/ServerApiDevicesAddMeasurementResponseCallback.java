/*
 * Defines the callback that receives an add-measurement response, plus a private subclass whose
 * onSuccess forwards the response to native code along with a long handle. The subclass owns that
 * handle, and destroy, called directly or from finalize, releases it through nativeDestroy at most
 * once.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServerApiDevicesAddMeasurementResponseCallback
{
    public abstract void onSuccess(ServerApiDevicesAddMeasurementResponse devicesAddMeasurementResponse);

    private static final class CppProxy extends ServerApiDevicesAddMeasurementResponseCallback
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
            // getAndSet sets the flag and returns its old value in one atomic step. A second
            // destroy, or one racing with finalize, therefore sees true and skips nativeDestroy.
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
        public void onSuccess(ServerApiDevicesAddMeasurementResponse devicesAddMeasurementResponse)
        {
            this.native_onSuccess(this.nativeRef, devicesAddMeasurementResponse);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_onSuccess(long _nativeRef, ServerApiDevicesAddMeasurementResponse devicesAddMeasurementResponse);
    }
}
