/*
 * Binds the fragment's subtitle TextView and connect-network item view, and sends taps on the
 * Wi-Fi settings button to onWifiSettings. Each id is looked up with a required-view call, which
 * throws if the id is missing from the layout. unbind clears the fields and the click listener.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.widget.NumberedSimpleItemView;

public class LinkDeviceTroubleshooterFragment_ViewBinding implements Unbinder {
  private LinkDeviceTroubleshooterFragment target;

  /**
   * Holds the settings button so unbind can remove its click listener.
   */
  private View view2131296345;

  public LinkDeviceTroubleshooterFragment_ViewBinding(final LinkDeviceTroubleshooterFragment target,
      View source) {
    this.target = target;

    View view;
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.connectNetworkView = Utils.findRequiredViewAsType(source, R.id.view_connect_network, "field 'connectNetworkView'", NumberedSimpleItemView.class);
    view = Utils.findRequiredView(source, R.id.button_wifi_settings, "method 'onWifiSettings'");
    view2131296345 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens Wi-Fi settings only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiSettings();
      }
    });
  }

  @Override
  public void unbind() {
    LinkDeviceTroubleshooterFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.connectNetworkView = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
