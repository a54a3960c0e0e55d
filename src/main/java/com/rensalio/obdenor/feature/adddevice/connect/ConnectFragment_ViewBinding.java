/*
 * Binds ConnectFragment's spinner ImageView from the inflated layout and clears it again on
 * unbind. The constructor fails through Butter Knife's Utils if R.id.img_spinner is missing or is
 * not an ImageView.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ConnectFragment_ViewBinding implements Unbinder {
  private ConnectFragment target;

  public ConnectFragment_ViewBinding(ConnectFragment target, View source) {
    this.target = target;

    target.imgViewSpinner = Utils.findRequiredViewAsType(source, R.id.img_spinner, "field 'imgViewSpinner'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectFragment target = this.target;
    // Because target is cleared to null below, a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewSpinner = null;
  }
}
