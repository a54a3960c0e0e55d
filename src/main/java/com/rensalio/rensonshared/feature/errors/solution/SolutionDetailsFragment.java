/*
 * Card fragment that renders the details of one ErrorSolution as Markdown. The solution travels in
 * the arguments built by SolutionDetailsFragmentBuilder and is read in onCreate. Once the view
 * exists, the presenter passes the details text back to showDetails, which renders it into
 * detailsText with Markwon. The card has no input fields and an empty card action.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.card.BaseMvpCardFragment;
import com.obdenor.rensonlib.ErrorSolution;

import ru.noties.markwon.Markwon;

public class SolutionDetailsFragment extends BaseMvpCardFragment<SolutionDetailsView, SolutionDetailsPresenter>
		implements SolutionDetailsView {

	/**
	 * Filled from the arguments in onCreate; it is null before that.
	 */
	ErrorSolution errorSolution;
	/**
	 * Bound by SolutionDetailsFragment_ViewBinding.
	 */
	TextView detailsText;

	private SolutionDetailsComponent solutionDetailsComponent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws IllegalStateException if the fragment was made without the builder's arguments,
		// because the solution is a required argument.
		SolutionDetailsFragmentBuilder.injectArguments(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// errorSolution was already read in onCreate, which runs before the view is created.
		presenter.loadDetails(errorSolution);
	}

	@Override
	public SolutionDetailsPresenter createPresenter() {
		return solutionDetailsComponent.presenter();
	}

	@Override
	public int getCardActionRes() {
		return 0;
	}

	@Override
	public int getCardLayoutRes() {
		return R.layout.card_solution_details;
	}

	@Override
	public String getCardTitle(Context context) {
		return context.getString(R.string.solution_details_title);
	}

	@Override
	public boolean hasInputFields() {
		return false;
	}

	@Override
	public void injectDependencies() {
		solutionDetailsComponent = DaggerSolutionDetailsComponent.create();
		solutionDetailsComponent.inject(this);
	}

	@Override
	public void onCardAction() {
	}

	@Override
	public void showDetails(String details) {
		// Markwon parses the details as Markdown and sets the styled text on the TextView.
		Markwon.setMarkdown(detailsText, details);
	}
}
