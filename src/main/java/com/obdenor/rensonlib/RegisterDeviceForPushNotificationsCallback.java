/*
 * Abstract success listener whose private proxy relays onSuccess to a native object identified by
 * a long reference. An atomic flag guards the one-time release of that object.
 */
package com.obdenor.rensonlib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RegisterDeviceForPushNotificationsCallback {
    public abstract void onSuccess(RegisterDeviceForPushNotifications parameter0);

    private static final class CppProxy extends RegisterDeviceForPushNotificationsCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference is refused up front, so every native call gets a nonzero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic swap lets only the first destroy call free the native side, even if
            // explicit and finalizer calls race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs destroy during garbage collection in case it was never called directly.
         */
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(RegisterDeviceForPushNotifications parameter0)
        {
            native_onSuccess(this.nativeRef, parameter0);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_onSuccess(long _nativeRef, RegisterDeviceForPushNotifications parameter0);
    }
}
