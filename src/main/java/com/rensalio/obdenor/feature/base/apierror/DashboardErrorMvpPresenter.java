/*
 * Presenter that fetches the dashboard; loadDashboardData passes the routing callback to
 * getDashboard.
 */
package com.rensalio.obdenor.feature.base.apierror;

import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.DashboardCallback;

public interface DashboardErrorMvpPresenter<V extends ApiErrorMvpView> extends ApiErrorMvpPresenter<Dashboard, V> {

    void getDashboard(DashboardCallback callback);
}
