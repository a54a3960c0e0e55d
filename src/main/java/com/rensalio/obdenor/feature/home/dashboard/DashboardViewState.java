/*
 * Holds the last dashboard so a recreated view can be shown it again, and keeps that field across
 * saved instance state through DashboardBundler.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewState;
import com.rensalio.obdenor.model.bundler.DashboardBundler;
import com.obdenor.rensonlib.Dashboard;

import icepick.State;

class DashboardViewState extends ApiErrorMvpViewState<DashboardView> {

    @State(value = DashboardBundler.class) Dashboard dashboard;

    @Override
    public void apply(DashboardView view, boolean retained) {
        // With no stored dashboard the parent's apply runs instead; once a dashboard is stored, it
        // alone is applied.
        if (dashboard == null) {
            super.apply(view, retained);
        } else {
            view.showDashboard(dashboard);
        }
    }

    void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    void setDashboardError(String error) {
        super.setError(error);
    }
}
