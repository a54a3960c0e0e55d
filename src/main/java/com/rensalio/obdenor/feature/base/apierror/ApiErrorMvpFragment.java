/*
 * Shows API errors from a fragment as a short centered toast. The resource-id overload is final:
 * it resolves the text through ResourcesUtils and then calls the String overload, so a subclass
 * that overrides that overload changes both paths.
 */
package com.rensalio.obdenor.feature.base.apierror;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.widget.GravityToast;

public abstract class ApiErrorMvpFragment<V extends ApiErrorMvpView, P extends BaseMvpPresenter<V>> extends BaseMvpFragment<V, P> implements ApiErrorMvpView {

    @Override public void showApiError(String message) {
        GravityToast.makeCenteredText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override public final void showApiError(@StringRes int messageRes) {
        showApiError(ResourcesUtils.getString(getContext(), messageRes));
    }
}
