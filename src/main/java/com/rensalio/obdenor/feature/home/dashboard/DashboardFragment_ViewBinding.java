/*
 * Looks up the fragment's root view, dashboard graph view and zones view by id in a source view,
 * casts each one to its expected type and stores it in the fragment's fields. unbind later clears
 * those fields so the fragment no longer holds the views.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.dashboard.graph.DashboardGraphView;
import com.rensalio.obdenor.feature.home.dashboard.zones.DashboardZonesView;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private DashboardFragment target;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'rootView'", ViewGroup.class);
        target.dashboardGraphView = Utils.findRequiredViewAsType(
                source,
                R.id.view_dashboard_graph,
                "field 'dashboardGraphView'",
                DashboardGraphView.class
        );
        target.dashboardZonesView = Utils.findRequiredViewAsType(
                source,
                R.id.view_dashboard_zones,
                "field 'dashboardZonesView'",
                DashboardZonesView.class
        );
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.dashboardGraphView = null;
        target.dashboardZonesView = null;
    }
}
