/*
 * DataObserver that registers with the injected LocalBroadcastManager, so it sees only broadcasts
 * sent through that manager inside this process. The localBroadcastManager field must be injected
 * before start.
 */
package com.rensalio.mvp.observer;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import javax.inject.Inject;

public abstract class LocalDataObserver<T> extends DataObserver<T> {
    @Inject
    LocalBroadcastManager localBroadcastManager;

    @Override
    protected void register(IntentFilter intentFilter) {
        localBroadcastManager.registerReceiver(this, intentFilter);
    }

    @Override
    void unregister() {
        localBroadcastManager.unregisterReceiver(this);
    }
}
