/*
 * Binds a row holder's wifiItemView to the NetworkItemView with id view_wifi_item, and clears it
 * on unbind.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class NetworksAdapter$WifiItemViewHolder_ViewBinding implements Unbinder {
  private NetworksAdapter.WifiItemViewHolder target;

  public NetworksAdapter$WifiItemViewHolder_ViewBinding(NetworksAdapter.WifiItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks that id or the view found is not a NetworkItemView.
    target.wifiItemView = Utils.findRequiredViewAsType(source, R.id.view_wifi_item, "field 'wifiItemView'", NetworkItemView.class);
  }

  @Override
  public void unbind() {
    NetworksAdapter.WifiItemViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiItemView = null;
  }
}
