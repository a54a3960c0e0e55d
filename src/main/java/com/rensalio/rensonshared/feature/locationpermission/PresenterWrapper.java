/*
 * Presenter wrapper that forwards view access, attach and detach to a wrapped presenter, letting
 * subclasses carry extra arguments into the no-argument locationPermissionGranted callback. By
 * default that callback is forwarded too, and the overrides shown call it first.
 */
package com.rensalio.rensonshared.feature.locationpermission;

public abstract class PresenterWrapper<V extends LocationPermissionMvpView, P extends LocationPermissionMvpPresenter<V>> implements LocationPermissionMvpPresenter<V> {

    protected final P presenter;

    protected PresenterWrapper(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public final V getView() {
        return presenter.getView();
    }

    @Override
    public final void attachView(V view) {
        presenter.attachView(view);
    }

    @Override
    public final void detachView(boolean retainInstance) {
        presenter.detachView(retainInstance);
    }

    @Override
    public void locationPermissionGranted() {
        presenter.locationPermissionGranted();
    }
}
