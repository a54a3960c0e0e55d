/*
 * Presenter contract that receives successfully loaded data of type D.
 */
package com.rensalio.obdenor.feature.base.apierror;

import com.rensalio.mvp.presenter.MvpPresenter;

interface ApiErrorMvpPresenter<D, V extends ApiErrorMvpView> extends MvpPresenter<V> {

    void dataLoaded(D data);
}
