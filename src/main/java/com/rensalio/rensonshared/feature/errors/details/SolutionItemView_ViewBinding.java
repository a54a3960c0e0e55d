/*
 * Binds a SolutionItemView's solutionText field to the text_solution view and clears it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.rensalio.rensonshared.feature.errors.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SolutionItemView_ViewBinding implements Unbinder {
  private SolutionItemView target;

  public SolutionItemView_ViewBinding(SolutionItemView target) {
    // The one-argument form searches the target view itself for the child.
    this(target, target);
  }

  public SolutionItemView_ViewBinding(SolutionItemView target, View source) {
    this.target = target;

    target.solutionText = Utils.findRequiredViewAsType(source, R.id.text_solution, "field 'solutionText'", TextView.class);
  }

  @Override
  public void unbind() {
    SolutionItemView target = this.target;
    // Clearing target first makes any repeated unbind fail instead of acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solutionText = null;
  }
}
