/*
 * Declares what the dashboard presenter and view state may ask the screen to show: the dashboard,
 * refresh and zone-reordering progress, a reorder error and the device list. The two extended
 * interfaces add error and device-selection calls.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpView;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpView;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.Dashboard;

import java.util.Collection;

public interface DashboardView extends ApiErrorMvpView, SelectDeviceMvpView {

    String getSelectedDeviceName();

    /**************************************
     * Dashboard
     **************************************/

    void showDashboard(Dashboard dashboard);

    /**
     * The presenter passes true here only when refreshDashboard is asked to cancel the last
     * availability request.
     */
    void showRefreshing(boolean refreshing);

    /**************************************
     * Zones
     **************************************/

    void showReorderingZones(boolean reordering);

    /**
     * Called after the zone order failed to save, right after the reordering indicator is switched
     * off.
     */
    void showReorderingError();

    /**************************************
     * Devices
     **************************************/

    void showDevices(Collection<CloudDevice> devices, CloudDevice selectedDevice);
}
