/*
 * Connects the result layout's back-to-settings button to the fragment's onBackToSettings handler,
 * and detaches it again on unbind.
 */
package com.rensalio.obdenor.feature.linkwifi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class LinkWifiResultFragment_ViewBinding implements Unbinder {
  private LinkWifiResultFragment target;

  private View view2131296321;

  public LinkWifiResultFragment_ViewBinding(final LinkWifiResultFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.button_back_to_settings, "method 'onBackToSettings'");
    view2131296321 = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onBackToSettings();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the button from holding a reference to the fragment after
    // unbind.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
