/*
 * Card fragment that shows one error's description and its solutions and forwards solution taps to
 * the hosting activity. onCreateView looks up the text and the recycler, and onViewCreated builds
 * the adapter. onViewCreated then asks the presenter to load details for the public error field,
 * and the presenter answers through showDescription and showSolutions. A tapped solution passes
 * from its row through the adapter to an inner listener and on to the host, which must implement
 * SolutionsViewListener. Before attach and after detach, a no-op listener stands in for the host.
 */
package com.rensalio.rensonshared.feature.errors.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.card.BaseMvpCardFragment;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.obdenor.rensonlib.ErrorSolution;

import java.util.Collection;

public abstract class BaseErrorDetailsFragment<V extends BaseErrorDetailsView,
                                               P extends BaseErrorDetailsPresenter<V>>
        extends BaseMvpCardFragment<V, P>
        implements BaseErrorDetailsView {

    /**
     * Must be set before onViewCreated and before getCardTitle, because both read it directly.
     */
    public ErrorWrapper error;

    private TextView descriptionText;

    private RecyclerView solutionsRecycler;
    private SolutionsAdapter solutionsAdapter;

    private SolutionsViewListener solutionsViewListener;
    /**
     * Shared no-op listener that absorbs clicks whenever the fragment is not attached.
     */
    private static SolutionsViewListener dummyViewListener = new SolutionsViewListener() {
        @Override
        public void selectSolution(ErrorSolution solution) { }
    };

    public BaseErrorDetailsFragment() {
        super();
        solutionsViewListener = dummyViewListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement SolutionsViewListener, or this cast throws
        // ClassCastException during attach.
        solutionsViewListener = (SolutionsViewListener)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        descriptionText = (TextView)view.findViewById(R.id.text_description);
        solutionsRecycler = (RecyclerView)view.findViewById(R.id.recycler_solutions);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist first, because loadErrorDetails calls showSolutions
        // synchronously from this call.
        setupSolutionsRecycler();
        presenter.loadErrorDetails(getContext(), error);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so later clicks reach only the no-op listener.
        solutionsViewListener = dummyViewListener;
    }

    @Override
    public final String getCardTitle(Context context) {
        return error.getDisplayTitle();
    }

    /**
     * With no action resource, no input fields and an empty onCardAction, the card is read-only.
     */
    @Override
    public final int getCardActionRes() {
        return 0;
    }

    @Override
    public final boolean hasInputFields() {
        return false;
    }

    @Override
    public final void onCardAction() { }

    @Override
    public void showDescription(String description) {
        descriptionText.setText(description);
    }

    @Override
    public void showSolutions(Collection<ErrorSolution> solutions) {
        solutionsAdapter.setSolutions(solutions);
    }

    private void setupSolutionsRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        solutionsRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so this list does not scroll separately from its
        // container.
        solutionsRecycler.setNestedScrollingEnabled(false);
        solutionsAdapter = new SolutionsAdapter(getContext());
        solutionsAdapter.setSolutionItemViewListener(new SolutionItemListener());
        solutionsRecycler.setAdapter(solutionsAdapter);
        // The divider colour and height both come from resources.
        ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration(ContextCompat.getColor(getContext(), R.color.colorBackgroundDark), getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        solutionsRecycler.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Receives row clicks from the adapter and relays the solution to the current host listener.
     */
    private class SolutionItemListener implements SolutionsAdapter.SolutionItemViewListener {

        @Override
        public void onSolutionClick(SolutionItemView solutionItemView, ErrorSolution solution) {
            solutionsViewListener.selectSolution(solution);
        }

    }

}
