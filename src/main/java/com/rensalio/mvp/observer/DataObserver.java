/*
 * BroadcastReceiver that forwards matching broadcasts to one DataChangedListener. start stores the
 * listener and registers for getActions() through the subclass's register, and stop clears the
 * listener and unregisters. The registered flag makes a repeated start or stop do nothing.
 */
package com.rensalio.mvp.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.Collection;

public abstract class DataObserver<T> extends BroadcastReceiver {
    private DataChangedListener<T> dataChangedListener;
    private boolean registered;

    /**
     * A second start while registered keeps the first listener and ignores the new one.
     */
    void start(final DataChangedListener<T> dataChangedListener) {
        if (!registered) {
            this.dataChangedListener = dataChangedListener;
            register(createIntentFilter());
            registered = true;
        }
    }

    void stop() {
        if (registered) {
            dataChangedListener = null;
            unregister();
            registered = false;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Drops broadcasts that arrive while no listener is set or whose action is not in
        // getActions(). parseData runs only for broadcasts that pass this check.
        if (dataChangedListener != null && getActions().contains(intent.getAction())) {
            dataChangedListener.applyDataChange(intent.getAction(), parseData(context, intent.getAction(), intent.getExtras()));
        }
    }

    /**
     * Built from getActions() at start time; an empty collection gives a filter with no actions.
     */
    private IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        for (final String action : getActions()) {
            intentFilter.addAction(action);
        }
        return intentFilter;
    }

    protected abstract T parseData(Context context, final String action, final Bundle extras);

    protected abstract Collection<String> getActions();

    abstract void register(IntentFilter intentFilter);

    abstract void unregister();
}
