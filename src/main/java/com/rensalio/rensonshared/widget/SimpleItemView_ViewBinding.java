/*
 * Binds SimpleItemView's five child view fields, three images and two texts, to the views with the
 * matching ids in source, which defaults to the view itself. Each lookup is required, so a layout
 * lacking one of the ids fails at binding time. Unbind nulls all five fields once.
 */
package com.rensalio.rensonshared.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SimpleItemView_ViewBinding implements Unbinder {
    private SimpleItemView target;

    public SimpleItemView_ViewBinding(SimpleItemView target) {
        this(target, target);
    }

    public SimpleItemView_ViewBinding(SimpleItemView target, View source) {
        this.target = target;

        target.leftImage = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'leftImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'rightImage'", ImageView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'arrowImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        SimpleItemView target = this.target;
        // A repeated unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftImage = null;
        target.titleText = null;
        target.subtitleText = null;
        target.rightImage = null;
        target.arrowImage = null;
    }
}
