/*
 * Remembers the last API error message so that apply can show it again on a recreated view; the
 * @State field is saved in the instance-state Bundle.
 */
package com.rensalio.obdenor.feature.base.apierror;

import android.support.annotation.CallSuper;

import com.rensalio.mvp.viewstate.BaseMvpViewState;

import icepick.State;

public abstract class ApiErrorMvpViewState<V extends ApiErrorMvpView> extends BaseMvpViewState<V> {

    @State String errorMessage;

    @CallSuper
    @Override public void apply(V view, boolean retainingInstance) {
        if (errorMessage != null) view.showApiError(errorMessage);
    }

    @CallSuper
    protected void setError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
