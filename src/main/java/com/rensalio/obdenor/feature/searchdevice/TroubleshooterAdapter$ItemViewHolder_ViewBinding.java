/*
 * Sets an item view holder's containerView to the R.id.view_container FrameLayout in its row view,
 * and clears it in unbind. A repeated unbind throws IllegalStateException because the target has
 * already been cleared.
 */
package com.rensalio.obdenor.feature.searchdevice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class TroubleshooterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TroubleshooterAdapter.ItemViewHolder target;

  @UiThread
  public TroubleshooterAdapter$ItemViewHolder_ViewBinding(TroubleshooterAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'containerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TroubleshooterAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
  }
}
