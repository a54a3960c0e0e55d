/*
 * Presenter that sends an ErrorSolution's details text to the view.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.ErrorSolution;

import javax.inject.Inject;

class SolutionDetailsPresenter extends BaseMvpPresenter<SolutionDetailsView> {

	@Inject
	SolutionDetailsPresenter() {
		super(SolutionDetailsView.class);
	}

	void loadDetails(ErrorSolution errorSolution) {
		// Dereferences errorSolution, so it needs a non-null solution; the fragment passes the one
		// it read in onCreate.
		getView().showDetails(errorSolution.getDetails());
	}
}
