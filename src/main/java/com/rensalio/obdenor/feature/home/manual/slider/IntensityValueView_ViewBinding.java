/*
 * Binds IntensityValueView's label from R.id.text_value and clears it on unbind. It throws if the
 * view is missing or has the wrong type, and on a second unbind.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class IntensityValueView_ViewBinding implements Unbinder {
  private IntensityValueView target;

  public IntensityValueView_ViewBinding(IntensityValueView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  public IntensityValueView_ViewBinding(IntensityValueView target, View source) {
    this.target = target;

    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
  }

  @Override
  public void unbind() {
    IntensityValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueText = null;
  }
}
