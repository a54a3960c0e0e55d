/*
 * Uses ButterKnife to assign the icon and label views of a SupportItemView to its fields and to
 * clear them again on unbind.
 */
package com.rensalio.rensonshared.feature.support.global;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SupportItemView_ViewBinding implements Unbinder {

    private SupportItemView target;

    @UiThread
    public SupportItemView_ViewBinding(SupportItemView target) {
        // The view itself is both the target and the root for the lookups.
        this(target, target);
    }

    @UiThread
    public SupportItemView_ViewBinding(SupportItemView target, View view) {
        this.target = target;
        // view_support_item must contain R.id.image as an ImageView and R.id.text as a TextView,
        // or binding throws.
        target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(view, R.id.text, "field 'textView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SupportItemView target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
    }

}
