/*
 * Binds HealthBoxView's frame and base image fields to the child views with the matching ids. The
 * views are looked up in source, which is the view itself by default, and unbind clears both
 * fields again.
 */
package com.rensalio.rensonshared.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class HealthBoxView_ViewBinding implements Unbinder {
    private HealthBoxView target;

    public HealthBoxView_ViewBinding(HealthBoxView target) {
        this(target, target);
    }

    public HealthBoxView_ViewBinding(HealthBoxView target, View source) {
        this.target = target;

        target.scalableLayout = Utils.findRequiredViewAsType(source, R.id.layout_scalable, "field 'scalableLayout'", FrameLayout.class);
        target.baseImage = Utils.findRequiredViewAsType(source, R.id.image_base, "field 'baseImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        HealthBoxView target = this.target;
        // A second unbind throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scalableLayout = null;
        target.baseImage = null;
    }
}
