/*
 * Connects HorizontalAxisView's rootView and rangeText fields to the views with those ids, failing
 * through ButterKnife if either is missing or rangeText is not a TextView; unbind nulls both.
 */
package com.rensalio.obdenor.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class HorizontalAxisView_ViewBinding implements Unbinder {
  private HorizontalAxisView target;

  public HorizontalAxisView_ViewBinding(HorizontalAxisView target) {
    this(target, target);
  }

  public HorizontalAxisView_ViewBinding(HorizontalAxisView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.rangeText = Utils.findRequiredViewAsType(source, R.id.text_range, "field 'rangeText'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalAxisView target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rangeText = null;
  }
}
