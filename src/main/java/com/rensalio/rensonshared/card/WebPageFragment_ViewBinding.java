/*
 * Binds the web page card's views. The constructor finds the web view, the loading overlay and the
 * spinner image in the inflated source view and stores them on the fragment, and unbind clears
 * those fields. Each lookup throws if the id is absent, and the typed lookups also throw if the
 * view has the wrong class.
 */
package com.rensalio.rensonshared.card;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class WebPageFragment_ViewBinding implements Unbinder {
    private WebPageFragment target;

    public WebPageFragment_ViewBinding(WebPageFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'webView'", WebView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
        target.spinnerImage = Utils.findRequiredViewAsType(source, R.id.image_spinner, "field 'spinnerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebPageFragment target = this.target;
        // Only one unbind is allowed; because target has already been cleared, a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what WebPageFragment's null checks in the delayed load and in
        // onPageFinished detect.
        target.webView = null;
        target.loadingView = null;
        target.spinnerImage = null;
    }
}
