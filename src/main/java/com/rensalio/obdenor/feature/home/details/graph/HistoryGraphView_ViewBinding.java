/*
 * Binds HistoryGraphView's six child-view fields to the views with matching ids under a source
 * view, and clears them again in unbind. The single-argument constructor searches the target
 * itself. Each lookup throws if its id is missing, and the typed lookups also fail when the view
 * is of a different class. A second unbind call throws IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.widget.CurrentValueView;
import com.rensalio.obdenor.widget.VerticalAxisView;

public class HistoryGraphView_ViewBinding implements Unbinder {

    private HistoryGraphView target;

    @UiThread
    public HistoryGraphView_ViewBinding(HistoryGraphView target) {
        this(target, target);
    }

    @UiThread
    public HistoryGraphView_ViewBinding(HistoryGraphView target, View source) {
        this.target = target;

        // contentView is only used as a plain View, for its margin layout params, so no typed
        // lookup is applied.
        target.contentView = Utils.findRequiredView(source, R.id.view_content, "field 'contentView'");
        target.historyHeaderView = Utils.findRequiredViewAsType(source, R.id.view_sensor_item, "field 'historyHeaderView'", HistoryHeaderView.class);
        target.verticalAxisView = Utils.findRequiredViewAsType(source, R.id.view_vertical_axis, "field 'verticalAxisView'", VerticalAxisView.class);
        target.historyFlowChart = Utils.findRequiredViewAsType(source, R.id.chart_history_flow, "field 'historyFlowChart'", HistoryFlowChart.class);
        target.movableValueView = Utils.findRequiredViewAsType(source, R.id.view_movable_value, "field 'movableValueView'", MovableValueView.class);
        target.currentValueView = Utils.findRequiredViewAsType(source, R.id.view_current_value, "field 'currentValueView'", CurrentValueView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryGraphView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail fast instead of clearing the fields
        // twice.
        this.target = null;

        target.contentView = null;
        target.historyHeaderView = null;
        target.verticalAxisView = null;
        target.historyFlowChart = null;
        target.movableValueView = null;
        target.currentValueView = null;
    }
}
