/*
 * Binds WebFragment's views from an inflated layout: the constructor looks up the WebView into the
 * fragment's webView field and routes clicks on the close button to onCloseClick. Both views are
 * required, so a layout missing either one fails during binding.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Kept so unbind can remove the listener from the close button.
   */
  private View view2131296324;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    view2131296324 = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
