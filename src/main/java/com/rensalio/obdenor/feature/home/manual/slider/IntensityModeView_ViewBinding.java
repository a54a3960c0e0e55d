/*
 * Butter Knife binding that finds the six views IntensityModeView uses inside the source view and
 * stores them in its fields. A missing id or a wrong widget type fails at bind time.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class IntensityModeView_ViewBinding implements Unbinder {
  private IntensityModeView target;

  public IntensityModeView_ViewBinding(IntensityModeView target) {
    this(target, target);
  }

  /**
   * rootView and dashedLine are looked up as plain View, while the texts and images are looked up
   * with a type check.
   */
  public IntensityModeView_ViewBinding(IntensityModeView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.boostText = Utils.findRequiredViewAsType(source, R.id.text_boost, "field 'boostText'", TextView.class);
    target.boostImage = Utils.findRequiredViewAsType(source, R.id.image_boost, "field 'boostImage'", ImageView.class);
    target.dashedLine = Utils.findRequiredView(source, R.id.view_dashed_line, "field 'dashedLine'");
    target.relaxText = Utils.findRequiredViewAsType(source, R.id.text_relax, "field 'relaxText'", TextView.class);
    target.relaxImage = Utils.findRequiredViewAsType(source, R.id.image_relax, "field 'relaxImage'", ImageView.class);
  }

  /**
   * Clears the target and all six fields, and unbinding twice throws IllegalStateException. The
   * view must not be used after unbind because its fields are then null.
   */
  @Override
  public void unbind() {
    IntensityModeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.boostText = null;
    target.boostImage = null;
    target.dashedLine = null;
    target.relaxText = null;
    target.relaxImage = null;
  }
}
