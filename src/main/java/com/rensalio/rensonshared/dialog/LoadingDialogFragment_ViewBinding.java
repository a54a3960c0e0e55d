/*
 * Finds the loading dialog's root view, spinner image and message text in the inflated layout and
 * assigns them to the fragment. unbind nulls them and throws if it is called a second time. A
 * missing id or a wrong view type makes the constructor throw.
 */
package com.rensalio.rensonshared.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class LoadingDialogFragment_ViewBinding implements Unbinder {
    private LoadingDialogFragment target;

    public LoadingDialogFragment_ViewBinding(LoadingDialogFragment target, View source) {
        this.target = target;

        // The root view receives the tap-to-dismiss listener when the dialog is cancelable.
        target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
        target.spinnerImage = Utils.findRequiredViewAsType(source, R.id.image_spinner, "field 'spinnerImage'", ImageView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.spinnerImage = null;
        target.messageText = null;
    }
}
