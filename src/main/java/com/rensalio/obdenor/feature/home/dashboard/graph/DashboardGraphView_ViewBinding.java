/*
 * Looks up DashboardGraphView's five child views by id and assigns them to its fields, and clears
 * them again on unbind, following the Butterknife Unbinder pattern. The one-argument constructor
 * searches inside the target view itself.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.widget.CurrentValueView;
import com.rensalio.obdenor.widget.HorizontalAxisView;

public class DashboardGraphView_ViewBinding implements Unbinder {
    private DashboardGraphView target;

    public DashboardGraphView_ViewBinding(DashboardGraphView target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType finds the id under source and casts it to the given class;
     * Butterknife throws when a required view is missing, and the string names the field in that
     * error.
     */
    public DashboardGraphView_ViewBinding(DashboardGraphView target, View source) {
        this.target = target;

        target.maximumPercentageView = Utils.findRequiredViewAsType(source, R.id.view_maximum_percentage, "field 'maximumPercentageView'", MaximumPercentageView.class);
        target.dashboardFlowChart = Utils.findRequiredViewAsType(source, R.id.chart_dashboard_flow, "field 'dashboardFlowChart'", DashboardFlowChart.class);
        target.horizontalAxisView = Utils.findRequiredViewAsType(source, R.id.view_horizontal_axis, "field 'horizontalAxisView'", HorizontalAxisView.class);
        target.currentValueView = Utils.findRequiredViewAsType(source, R.id.view_current_value, "field 'currentValueView'", CurrentValueView.class);
        target.screenTriggersLayout = Utils.findRequiredViewAsType(source, R.id.layout_screen_triggers, "field 'screenTriggersLayout'", ScreenTriggersLayout.class);
    }

    /**
     * The target is cleared first so that a second unbind throws, and the fields are nulled so the
     * view stops holding its children.
     */
    @Override
    public void unbind() {
        DashboardGraphView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maximumPercentageView = null;
        target.dashboardFlowChart = null;
        target.horizontalAxisView = null;
        target.currentValueView = null;
        target.screenTriggersLayout = null;
    }
}
