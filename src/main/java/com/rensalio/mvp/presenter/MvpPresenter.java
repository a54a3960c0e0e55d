/*
 * Presenter contract that adds a getView accessor to Mosby's MvpPresenter interface.
 */
package com.rensalio.mvp.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MvpPresenter<V extends MvpView> extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V> {
    V getView();
}
