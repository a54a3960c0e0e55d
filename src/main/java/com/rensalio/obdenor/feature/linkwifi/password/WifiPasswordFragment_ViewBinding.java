/*
 * Connects WifiPasswordFragment's four view fields and its link-button click to the views in an
 * inflated layout, and undoes both on unbind. The binding keeps the fragment and the button it
 * attached the listener to, so unbind can clear exactly what the constructor set. A second unbind
 * throws.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.linkwifi.networks.NetworkItemView;
import com.rensalio.rensonshared.widget.TogglePasswordVisibilityEditText;

public class WifiPasswordFragment_ViewBinding implements Unbinder {
  private WifiPasswordFragment target;

  private View buttonLinkView;

  public WifiPasswordFragment_ViewBinding(final WifiPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type, naming the field in the
    // message.
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.label_subtitle, "field 'subtitleText'", TextView.class);
    target.wifiItemView = Utils.findRequiredViewAsType(source, R.id.view_wifi_item, "field 'wifiItemView'", NetworkItemView.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.field_password, "field 'passwordField'", TogglePasswordVisibilityEditText.class);
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.field_username, "field 'usernameField'", EditText.class);
    // The button is looked up only to attach the handler, so it is checked for presence but not
    // for type.
    view = Utils.findRequiredView(source, R.id.button_link, "method 'onLink'");
    // Kept so unbind can remove the listener without looking the view up again.
    buttonLinkView = view;
    // The debouncing listener ignores taps that follow one another too quickly, so one fast double
    // tap cannot call onLink twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLink();
      }
    });
  }

  @Override
  public void unbind() {
    WifiPasswordFragment target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.wifiItemView = null;
    target.passwordField = null;
    target.usernameField = null;

    // Removing the listener stops the button from keeping the fragment reachable after unbind.
    buttonLinkView.setOnClickListener(null);
    buttonLinkView = null;
  }
}
