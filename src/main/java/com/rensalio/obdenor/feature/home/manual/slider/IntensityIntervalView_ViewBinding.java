/*
 * Butter Knife binding that finds the icon and value views by id inside the source view and
 * assigns them to the target's fields. Binding fails if either view is missing or has the wrong
 * type.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class IntensityIntervalView_ViewBinding implements Unbinder {
  private IntensityIntervalView target;

  public IntensityIntervalView_ViewBinding(IntensityIntervalView target) {
    this(target, target);
  }

  public IntensityIntervalView_ViewBinding(IntensityIntervalView target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImage'", ImageView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
  }

  /**
   * Can run only once: it forgets the target and nulls both fields, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    IntensityIntervalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.valueText = null;
  }
}
