/*
 * Extends the preference row binding with the image field. The parent binds title and value first,
 * and unbind clears the image before handing off to the parent's unbind.
 */
package com.rensalio.rensonshared.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class ImagePreferenceView_ViewBinding extends PreferenceView_ViewBinding {
    private ImagePreferenceView target;

    public ImagePreferenceView_ViewBinding(ImagePreferenceView target) {
        this(target, target);
    }

    public ImagePreferenceView_ViewBinding(ImagePreferenceView target, View source) {
        super(target, source);
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImagePreferenceView target = this.target;
        // A repeated call throws here, before the parent's unbind runs again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        super.unbind();
    }
}
