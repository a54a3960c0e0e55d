/*
 * Finds each error row's timestamp text and error item layout and stores them on the view holder;
 * unbind clears both fields.
 */
package com.rensalio.obdenor.feature.support.errors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.errors.global.ErrorItemLayout;

public class ErrorsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ErrorsAdapter.ItemViewHolder target;

  @UiThread
  public ErrorsAdapter$ItemViewHolder_ViewBinding(ErrorsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A row layout missing either id fails here, rather than later when the row is bound.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_timestamp, "field 'dateText'", TextView.class);
    target.errorItemLayout = Utils.findRequiredViewAsType(source, R.id.layout_error_item, "field 'errorItemLayout'", ErrorItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorsAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.errorItemLayout = null;
  }
}
