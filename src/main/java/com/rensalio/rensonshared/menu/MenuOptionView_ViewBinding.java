/*
 * Looks up the row's icon, label and indicator views and assigns them to MenuOptionView's fields;
 * the one-argument constructor uses the view itself as the lookup root. Each lookup is required,
 * so a layout missing one of these ids fails when binding. unbind nulls the fields and throws
 * IllegalStateException if it is called twice.
 */
package com.rensalio.rensonshared.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class MenuOptionView_ViewBinding implements Unbinder {
  private MenuOptionView target;

  @UiThread
  public MenuOptionView_ViewBinding(MenuOptionView target) {
    this(target, target);
  }

  @UiThread
  public MenuOptionView_ViewBinding(MenuOptionView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.optionText = Utils.findRequiredViewAsType(source, R.id.text_option, "field 'optionText'", TextView.class);
    target.indicatorText = Utils.findRequiredViewAsType(source, R.id.text_indicator, "field 'indicatorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.optionText = null;
    target.indicatorText = null;
  }
}
