/*
 * Binds the TextView with id text_date into ErrorDetailsFragment.dateText and clears that field on
 * unbind.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ErrorDetailsFragment_ViewBinding implements Unbinder {
  private ErrorDetailsFragment target;

  public ErrorDetailsFragment_ViewBinding(ErrorDetailsFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no text_date view of type TextView.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
  }
}
