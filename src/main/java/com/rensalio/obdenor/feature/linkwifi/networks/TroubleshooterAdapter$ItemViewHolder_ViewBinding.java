/*
 * Binds a troubleshooter holder's containerView to the FrameLayout with id view_container, the
 * slot where each tip layout is inflated. The binding is released on unbind.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class TroubleshooterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TroubleshooterAdapter.ItemViewHolder target;

  public TroubleshooterAdapter$ItemViewHolder_ViewBinding(TroubleshooterAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks that id or the view is not a FrameLayout. Since this runs from the
    // holder's constructor, setContentView never sees an unbound container.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'containerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TroubleshooterAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
  }
}
