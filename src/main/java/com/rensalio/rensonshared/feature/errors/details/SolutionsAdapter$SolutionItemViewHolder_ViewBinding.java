/*
 * Binds a solution row's view holder: it looks up the required SolutionItemView and sends clicks
 * on the whole row to the holder's onClick. unbind clears that field and the click listener, and
 * it accepts only one call.
 */
package com.rensalio.rensonshared.feature.errors.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SolutionsAdapter$SolutionItemViewHolder_ViewBinding implements Unbinder {
  private SolutionsAdapter.SolutionItemViewHolder target;

  private View viewSource;

  public SolutionsAdapter$SolutionItemViewHolder_ViewBinding(final SolutionsAdapter.SolutionItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.solutionItemView = Utils.findRequiredViewAsType(source, R.id.view_solution_item, "field 'solutionItemView'", SolutionItemView.class);
    // The click target is the row root itself, kept in viewSource so unbind can detach the
    // listener later.
    view = source;
    viewSource = view;
    // The debouncing listener filters out clicks that arrive in quick succession, so one tap
    // yields one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SolutionsAdapter.SolutionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solutionItemView = null;

    // Removing the listener stops a stale holder from receiving clicks after unbind.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
