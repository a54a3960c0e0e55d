/*
 * Presenter base that wraps Mosby's MvpBasePresenter and forwards attach and detach to it. getView
 * never returns null. While no view is attached it returns a dynamic proxy of the view interface
 * whose calls do nothing, so callers can call view methods without checking first.
 */
package com.rensalio.mvp.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {
    private final MvpBasePresenter<V> presenter = new MvpBasePresenter<>();
    private final Class<V> viewClass;

    protected BaseMvpPresenter(final Class<V> viewClass) {
        this.viewClass = viewClass;
    }

    @Override
    public void attachView(final V view) {
        presenter.attachView(view);
    }

    @Override
    public void detachView(final boolean retainInstance) {
        presenter.detachView(retainInstance);
    }

    @Override
    public final V getView() {
        // While detached, each call builds a new proxy. viewClass must be an interface, as
        // Proxy.newProxyInstance requires.
        return presenter.isViewAttached()
            ? presenter.getView()
            : viewClass.cast(Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass}, new DummyInvocationHandler()));
    }

    private static class DummyInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) {
            return null;
        }
    }
}
