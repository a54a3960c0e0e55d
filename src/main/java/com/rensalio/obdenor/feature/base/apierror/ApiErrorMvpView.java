/*
 * View contract for showing API errors, either as text or as a string resource, and a loading
 * indicator.
 */
package com.rensalio.obdenor.feature.base.apierror;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ApiErrorMvpView extends MvpView {

    void showApiError(String message);

    void showApiError(@StringRes int messageRes);

    void showLoadingApiData(boolean show);
}
