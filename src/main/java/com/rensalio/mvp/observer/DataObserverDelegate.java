/*
 * Binds one fixed DataChangedListener to whichever DataObserver is passed in, starting that
 * observer on view attach and stopping it on detach.
 */
package com.rensalio.mvp.observer;

public class DataObserverDelegate<T> {
    private final DataChangedListener<T> dataChangedListener;

    public DataObserverDelegate(final DataChangedListener<T> dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * A null observer throws NullPointerException here.
     */
    public void onAttachView(DataObserver<T> dataObserver) {
        dataObserver.start(dataChangedListener);
    }

    public void onDetachView(DataObserver<T> dataObserver) {
        dataObserver.stop();
    }
}
