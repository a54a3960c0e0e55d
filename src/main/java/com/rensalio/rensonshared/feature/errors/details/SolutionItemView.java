/*
 * Row view for a single error solution: it uses the view_solution_item layout and keeps the bound
 * solution while displaying its description text.
 */
package com.rensalio.rensonshared.feature.errors.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.obdenor.rensonlib.ErrorSolution;

public class SolutionItemView extends BaseFrameLayout {

    /**
     * Package-visible so the binding class can assign it; it must be bound before setSolution is
     * called.
     */
    TextView solutionText;

    private ErrorSolution solution;

    public SolutionItemView(Context context) {
        super(context);
    }

    public SolutionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SolutionItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_solution_item;
    }

    public ErrorSolution getSolution() {
        return solution;
    }

    /**
     * Keeps the solution so a click can read it back through getSolution, then refreshes the text.
     */
    public void setSolution(ErrorSolution solution) {
        this.solution = solution;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        solutionText.setText(solution.getSolutionDescription());
    }

}
