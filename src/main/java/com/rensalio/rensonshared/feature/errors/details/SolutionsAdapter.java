/*
 * Recycler adapter for an error's solutions. setSolutions turns the given collection into a list
 * and refreshes every row. Each row gets a view holder whose clicks go to an internal listener.
 * That listener forwards them to the external listener set on the adapter, or drops them when none
 * is set.
 */
package com.rensalio.rensonshared.feature.errors.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;
import com.obdenor.rensonlib.ErrorSolution;

import java.util.Collection;
import java.util.List;

public class SolutionsAdapter extends RecyclerView.Adapter<SolutionsAdapter.SolutionItemViewHolder> {

    private final Context context;

    /**
     * Replaced as a whole by setSolutions; it is never edited in place.
     */
    private List<ErrorSolution> solutions;

    private SolutionItemViewListener solutionItemViewListener;

    public SolutionsAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(solutions);
    }

    @Override
    public void onBindViewHolder(SolutionItemViewHolder holder, int position) {
        holder.solutionItemView.setSolution(getSolution(position));
    }

    @Override
    public SolutionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets a new internal listener rather than the external one, so a listener
        // set after rows exist still receives their clicks.
        return new SolutionItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_solutions, parent, false), new SolutionItemListener());
    }

    public void setSolutionItemViewListener(SolutionItemViewListener solutionItemViewListener) {
        this.solutionItemViewListener = solutionItemViewListener;
    }

    public void setSolutions(Collection<ErrorSolution> solutions) {
        this.solutions = CollectionUtils.asList(solutions);
        // Rebinds every visible row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    private ErrorSolution getSolution(int position) {
        return solutions.get(position);
    }

    static class SolutionItemViewHolder extends RecyclerView.ViewHolder {

        SolutionItemView solutionItemView;

        private final SolutionItemViewListener solutionItemViewListener;

        private SolutionItemViewHolder(View itemView, SolutionItemViewListener solutionItemViewListener) {
            super(itemView);
            this.solutionItemViewListener = solutionItemViewListener;
            // Binding assigns solutionItemView and attaches the row click handler that calls
            // onClick.
            ButterKnife.bind(this, itemView);
        }

        void onClick(View view) {
            // Reads the solution back from the row view, so it matches the latest bind of this
            // recycled holder.
            solutionItemViewListener.onSolutionClick(solutionItemView, solutionItemView.getSolution());
        }

    }

    private class SolutionItemListener implements SolutionItemViewListener {

        @Override
        public void onSolutionClick(SolutionItemView solutionItemView, ErrorSolution solution) {
            // Clicks that arrive before setSolutionItemViewListener is called are dropped.
            if (solutionItemViewListener != null) {
                solutionItemViewListener.onSolutionClick(solutionItemView, solution);
            }
        }

    }

    public interface SolutionItemViewListener {

        void onSolutionClick(SolutionItemView solutionItemView, ErrorSolution solution);

    }

}
