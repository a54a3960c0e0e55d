/*
 * Builds the content of an error-details view: loadErrorDetails pushes a description to the view,
 * prefixed with a localized severity label for critical and warning errors, and then pushes the
 * error's solutions.
 */
package com.rensalio.rensonshared.feature.errors.details;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.device.ErrorWrapper;

public abstract class BaseErrorDetailsPresenter<V extends BaseErrorDetailsView> extends BaseMvpPresenter<V> {

    protected BaseErrorDetailsPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    void loadErrorDetails(Context context, ErrorWrapper error) {
        // Example: a CRITICAL error with description D is shown as "<critical label> - D"; any
        // severity other than CRITICAL or WARNING shows D unchanged.
        switch (error.getSeverity()) {
            case CRITICAL:
                getView().showDescription(String.format("%s - %s", context.getString(R.string.enum_error_severity_critical), error.getDescription()));
                break;
            case WARNING:
                getView().showDescription(String.format("%s - %s", context.getString(R.string.enum_error_severity_warning), error.getDescription()));
                break;
            default:
                getView().showDescription(error.getDescription());
                break;
        }
        getView().showSolutions(error.getSolutions());
    }

}
