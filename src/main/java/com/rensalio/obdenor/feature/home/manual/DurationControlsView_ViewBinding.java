/*
 * Binds the three child views of a DurationControlsView by id and clears them again on unbind.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class DurationControlsView_ViewBinding implements Unbinder {
  private DurationControlsView target;

  public DurationControlsView_ViewBinding(DurationControlsView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  public DurationControlsView_ViewBinding(DurationControlsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three.
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'minusButton'", Button.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'plusButton'", Button.class);
  }

  @Override
  public void unbind() {
    DurationControlsView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationText = null;
    target.minusButton = null;
    target.plusButton = null;
  }
}
