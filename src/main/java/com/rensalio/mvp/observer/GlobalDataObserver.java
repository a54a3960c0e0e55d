/*
 * DataObserver that registers with the Application context, so it receives system-wide broadcasts.
 * The application field must be injected before start is called.
 */
package com.rensalio.mvp.observer;

import android.app.Application;
import android.content.IntentFilter;

import javax.inject.Inject;

public abstract class GlobalDataObserver<T> extends DataObserver<T> {
    @Inject
    Application application;

    @Override
    protected void register(IntentFilter intentFilter) {
        application.registerReceiver(this, intentFilter);
    }

    @Override
    void unregister() {
        application.unregisterReceiver(this);
    }
}
