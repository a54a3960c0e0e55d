/*
 * Presenter base that keeps a broadcast-driven DataObserver running only while a view is attached.
 * attachView creates the observer lazily and starts it with this presenter as the listener,
 * detachView stops it, and parsed data reaches this class's applyDataChange.
 */
package com.rensalio.mvp.observer;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

public abstract class BaseMvpDataObserverPresenter<V extends MvpView, T> extends BaseMvpPresenter<V> implements DataChangedListener<T> {
    private DataObserver<T> dataObserver;
    private DataObserverDelegate<T> delegate;

    protected BaseMvpDataObserverPresenter(Class<V> viewClass) {
        super(viewClass);
        delegate = new DataObserverDelegate<>(this);
    }

    @Override
    public void attachView(final V view) {
        super.attachView(view);
        // The observer is created on the first attach and reused on later ones, so a retained
        // presenter keeps a single observer.
        if (dataObserver == null) {
            dataObserver = createDataObserver();
        }
        delegate.onAttachView(dataObserver);
    }

    @Override
    public void detachView(final boolean retainInstance) {
        super.detachView(retainInstance);
        delegate.onDetachView(dataObserver);
    }

    protected abstract DataObserver<T> createDataObserver();
}
