/*
 * Looks up MaximumPercentageView's container, line and percentage text by id and assigns them to
 * its fields, and unbind nulls them, with a second call throwing. The container and line stay
 * plain Views because only their sizes and layout params are read.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class MaximumPercentageView_ViewBinding implements Unbinder {
    private MaximumPercentageView target;

    public MaximumPercentageView_ViewBinding(MaximumPercentageView target) {
        this(target, target);
    }

    public MaximumPercentageView_ViewBinding(MaximumPercentageView target, View source) {
        this.target = target;

        target.maximumPercentageView = Utils.findRequiredView(source, R.id.view_maximum_percentage, "field 'maximumPercentageView'");
        target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
        target.percentageText = Utils.findRequiredViewAsType(source, R.id.text_percentage, "field 'percentageText'", TextView.class);
    }

    @Override
    public void unbind() {
        MaximumPercentageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maximumPercentageView = null;
        target.lineView = null;
        target.percentageText = null;
    }
}
