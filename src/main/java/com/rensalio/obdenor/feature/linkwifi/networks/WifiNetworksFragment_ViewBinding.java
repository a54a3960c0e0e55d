/*
 * Connects WifiNetworksFragment to its layout. It fills rootView and recyclerViewWifis by id and
 * routes clicks on the can't-find-Wi-Fi view to onCantFindWifi. unbind undoes all three.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class WifiNetworksFragment_ViewBinding implements Unbinder {
  private WifiNetworksFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View cantFindWifiView;

  public WifiNetworksFragment_ViewBinding(final WifiNetworksFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'rootView'", ViewGroup.class);
    target.recyclerViewWifis = Utils.findRequiredViewAsType(source, R.id.recycler_view_wifis, "field 'recyclerViewWifis'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cant_find_wifi_view, "method 'onCantFindWifi'");
    cantFindWifiView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onCantFindWifi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCantFindWifi();
      }
    });
  }

  @Override
  public void unbind() {
    WifiNetworksFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerViewWifis = null;

    // Removing the listener stops the view from holding the fragment through the anonymous click
    // handler.
    cantFindWifiView.setOnClickListener(null);
    cantFindWifiView = null;
  }
}
