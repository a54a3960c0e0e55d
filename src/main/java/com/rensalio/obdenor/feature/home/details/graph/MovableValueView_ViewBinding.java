/*
 * Looks up the single label child of MovableValueView by id and assigns it, then clears it on
 * unbind. A missing or wrongly typed child throws from the lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class MovableValueView_ViewBinding implements Unbinder {
  private MovableValueView target;

  public MovableValueView_ViewBinding(MovableValueView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  public MovableValueView_ViewBinding(MovableValueView target, View source) {
    this.target = target;

    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
  }

  @Override
  public void unbind() {
    MovableValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueText = null;
  }
}
