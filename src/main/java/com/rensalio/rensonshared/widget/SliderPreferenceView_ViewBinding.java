/*
 * Butterknife binding for the slider row. The parent binding is set up first, then the icon and
 * the SeekBar are looked up by id in the source view. unbind clears these two fields before
 * calling the parent's unbind, and a second call throws IllegalStateException.
 */
package com.rensalio.rensonshared.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SliderPreferenceView_ViewBinding extends PreferenceView_ViewBinding {
    private SliderPreferenceView target;

    public SliderPreferenceView_ViewBinding(SliderPreferenceView target) {
        this(target, target);
    }

    public SliderPreferenceView_ViewBinding(SliderPreferenceView target, View source) {
        super(target, source);

        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.valueSlider = Utils.findRequiredViewAsType(source, R.id.slider_value, "field 'valueSlider'", SeekBar.class);
    }

    @Override
    public void unbind() {
        SliderPreferenceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.valueSlider = null;

        super.unbind();
    }
}
