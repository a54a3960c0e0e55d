/*
 * Assigns the valve image, index label and auto badge of a ValveView from ids under a source view.
 * unbind clears the three fields again.
 */
package com.rensalio.rensonshared.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class ValveView_ViewBinding implements Unbinder {
  private ValveView target;

  @UiThread
  public ValveView_ViewBinding(ValveView target) {
    this(target, target);
  }

  @UiThread
  public ValveView_ViewBinding(ValveView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its type is wrong.
    target.valveImage = Utils.findRequiredViewAsType(source, R.id.image_valve, "field 'valveImage'", ImageView.class);
    target.indexText = Utils.findRequiredViewAsType(source, R.id.text_index, "field 'indexText'", TextView.class);
    target.autoImage = Utils.findRequiredViewAsType(source, R.id.image_auto, "field 'autoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ValveView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valveImage = null;
    target.indexText = null;
    target.autoImage = null;
  }
}
