/*
 * Fragment base that also records each shown error in its view state, so the message is replayed
 * after recreation. Resource-id errors are resolved to text first.
 */
package com.rensalio.obdenor.feature.base.apierror;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.widget.GravityToast;

public abstract class ApiErrorMvpViewStateFragment<V extends ApiErrorMvpView, P extends BaseMvpPresenter<V>, VS extends ApiErrorMvpViewState<V>> extends BaseMvpViewStateFragment<V, P, VS> implements ApiErrorMvpView {

    @Override public void showApiError(String message) {
        // A replay through apply calls this method again, which stores the same message again and
        // shows the toast a second time.
        viewState.setError(message);
        GravityToast.makeCenteredText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override public final void showApiError(@StringRes int messageRes) {
        showApiError(ResourcesUtils.getString(getContext(), messageRes));
    }
}
