/*
 * Abstract callback that receives a list of UpdatePackageInfo through onSuccess. Its private
 * CppProxy subclass holds a nonzero native handle and passes each list, along with that handle, to
 * a native method. It frees the handle once, either on destroy or during finalization.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UpdatePackageInfoCallback {
    public abstract void onSuccess(ArrayList<UpdatePackageInfo> updatePackages);

    private static final class CppProxy extends UpdatePackageInfoCallback
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so the forwarding and release calls never
            // receive zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // The atomic getAndSet guarantees that nativeDestroy runs at most once, even when
            // destroy is called explicitly and again from finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(ArrayList<UpdatePackageInfo> updatePackages)
        {
            native_onSuccess(this.nativeRef, updatePackages);
        }
        private native void native_onSuccess(long _nativeRef, ArrayList<UpdatePackageInfo> updatePackages);
    }
}
