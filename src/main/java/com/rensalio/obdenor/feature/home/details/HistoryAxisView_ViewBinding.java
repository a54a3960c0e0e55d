/*
 * Binds the HistoryAxisView's time slider by R.id.slider_time on top of the parent axis bindings,
 * and clears it again on unbind.
 */
package com.rensalio.obdenor.feature.home.details;

import android.view.View;
import android.widget.SeekBar;

import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.widget.HorizontalAxisView_ViewBinding;

public class HistoryAxisView_ViewBinding extends HorizontalAxisView_ViewBinding {

    private HistoryAxisView target;

    public HistoryAxisView_ViewBinding(HistoryAxisView target) {
        // Uses the target view itself as the view to search.
        this(target, target);
    }

    public HistoryAxisView_ViewBinding(HistoryAxisView target, View source) {
        super(target, source);

        this.target = target;

        target.timeSlider = Utils.findRequiredViewAsType(source, R.id.slider_time, "field 'timeSlider'", SeekBar.class);
    }

    @Override public void unbind() {
        HistoryAxisView target = this.target;
        // Clearing target makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeSlider = null;

        super.unbind();
    }
}
