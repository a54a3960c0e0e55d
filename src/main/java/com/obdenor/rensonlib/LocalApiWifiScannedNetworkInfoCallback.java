/*
 * A success-only callback that receives a whole scan result as an ArrayList of network records,
 * with no error method. The nested CppProxy passes that list, with its native handle, to native
 * code. It frees the native object at most once, through destroy() or finalize.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedDeclaration")
public abstract class LocalApiWifiScannedNetworkInfoCallback {
    public abstract void onSuccess(ArrayList<LocalApiWifiScannedNetworkInfo> value);

    private static final class CppProxy extends LocalApiWifiScannedNetworkInfoCallback {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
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
        public void onSuccess(ArrayList<LocalApiWifiScannedNetworkInfo> value) {
            // The list is handed to native code unchanged, with no copy and no null or empty check
            // made here.
            native_onSuccess(this.nativeRef, value);
        }

        private native void native_onSuccess(long _nativeRef, ArrayList<LocalApiWifiScannedNetworkInfo> value);

        private native void nativeDestroy(long nativeRef);
    }
}
