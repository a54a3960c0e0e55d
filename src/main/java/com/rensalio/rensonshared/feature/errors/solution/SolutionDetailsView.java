/*
 * View contract for the solution card; the fragment renders the text as Markdown.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface SolutionDetailsView extends MvpView {

	void showDetails(String details);

}
