/*
 * Connects WifiNetworksTroubleshooterFragment's recycler field to the view in an inflated layout,
 * and clears that field again on unbind.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class WifiNetworksTroubleshooterFragment_ViewBinding implements Unbinder {
  private WifiNetworksTroubleshooterFragment target;

  public WifiNetworksTroubleshooterFragment_ViewBinding(WifiNetworksTroubleshooterFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks recycler_troubleshooter or if it is not a RecyclerView, naming
    // the field in the message.
    target.troubleshooterRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_troubleshooter, "field 'troubleshooterRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiNetworksTroubleshooterFragment target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleshooterRecycler = null;
  }
}
