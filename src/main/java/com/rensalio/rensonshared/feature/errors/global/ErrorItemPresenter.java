/*
 * Presenter for one error row. It holds the ErrorWrapper the layout sets, pushes its description,
 * severity and title to the view on loadError, and passes it to a listener when the row is
 * selected.
 */
package com.rensalio.rensonshared.feature.errors.global;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.device.ErrorWrapper;

import javax.inject.Inject;

class ErrorItemPresenter extends BaseMvpPresenter<ErrorItemView> {

	private ErrorWrapper error;

	@Inject
	ErrorItemPresenter() {
		super(ErrorItemView.class);
	}

	void setError(ErrorWrapper error) {
		this.error = error;
	}

	void loadError() {
		// Nothing is shown until setError has supplied a non-null error.
		if (error != null) {
			getView().showDescription(error.getDescription());
			getView().showSeverity(error.getSeverity());
			getView().showTitle(error.getDisplayTitle());
		}
	}

	void selectError(ErrorItemViewListener errorItemViewListener) {
		// A row with no listener ignores clicks; with a listener, the listener gets whatever error
		// is currently stored.
		if (errorItemViewListener != null) {
			errorItemViewListener.onSelectError(error);
		}
	}
}
