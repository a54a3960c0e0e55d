/*
 * Fills NetworkItemView's three view fields by id from a source view and clears them again on
 * unbind.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class NetworkItemView_ViewBinding implements Unbinder {
  private NetworkItemView target;

  public NetworkItemView_ViewBinding(NetworkItemView target) {
    // The single-argument form searches the item view's own children.
    this(target, target);
  }

  public NetworkItemView_ViewBinding(NetworkItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.image_lock, "field 'lockImage'", ImageView.class);
    target.signalImage = Utils.findRequiredViewAsType(source, R.id.image_signal, "field 'signalImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NetworkItemView target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.lockImage = null;
    target.signalImage = null;
  }
}
