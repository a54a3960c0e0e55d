/*
 * Assigns the title TextView and the SwitchCompat of a TogglePreferenceView by looking them up by
 * id under a source view. unbind clears them again.
 */
package com.rensalio.rensonshared.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class TogglePreferenceView_ViewBinding implements Unbinder {
  private TogglePreferenceView target;

  @UiThread
  public TogglePreferenceView_ViewBinding(TogglePreferenceView target) {
    // The widget itself is the root for the lookups.
    this(target, target);
  }

  @UiThread
  public TogglePreferenceView_ViewBinding(TogglePreferenceView target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or has the wrong type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.valueSwitch = Utils.findRequiredViewAsType(source, R.id.switch_value, "field 'valueSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    TogglePreferenceView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.valueSwitch = null;
  }
}
