/*
 * Connects CurrentValueView's package-visible fields to the four child views found by id, using
 * ButterKnife's required lookups; unbind sets all four back to null.
 */
package com.rensalio.obdenor.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class CurrentValueView_ViewBinding implements Unbinder {
  private CurrentValueView target;

  public CurrentValueView_ViewBinding(CurrentValueView target) {
    // The single-argument form looks up the children inside the view itself.
    this(target, target);
  }

  public CurrentValueView_ViewBinding(CurrentValueView target, View source) {
    this.target = target;

    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'circleImage'", ImageView.class);
    target.ringImage = Utils.findRequiredViewAsType(source, R.id.image_ring, "field 'ringImage'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    CurrentValueView target = this.target;
    // A second unbind call throws IllegalStateException, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueText = null;
    target.circleImage = null;
    target.ringImage = null;
    target.lineView = null;
  }
}
