/*
 * Binds the icon ImageView (image_icon) and the label TextView (text_label) under the source view
 * to the target's fields. findRequiredViewAsType throws if either view is missing or has the wrong
 * type. unbind nulls both fields and rejects a second call with IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class VerticalAxisLabelView_ViewBinding implements Unbinder {
  private VerticalAxisLabelView target;

  public VerticalAxisLabelView_ViewBinding(VerticalAxisLabelView target) {
    this(target, target);
  }

  public VerticalAxisLabelView_ViewBinding(VerticalAxisLabelView target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImage'", ImageView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelText'", TextView.class);
  }

  @Override
  public void unbind() {
    VerticalAxisLabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.iconImage = null;
    target.labelText = null;
  }
}
