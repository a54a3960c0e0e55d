/*
 * Drives the dashboard screen by loading dashboard data through the injected library. When no
 * dashboard arrives, it tries to select the library's linked device before loading again. It hands
 * itself to shared utility classes for device selection and dashboard loading, and implements the
 * callbacks that the presenter interfaces declare. Zone reordering turns zones into their
 * identifiers, sends them to the library, and posts view updates through uiHandler once the
 * library's callback answers.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.apierror.DashboardErrorMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenter;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenterUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.DashboardCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.Zone;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

class DashboardPresenter
        extends BaseMvpPresenter<DashboardView>
        implements DashboardErrorMvpPresenter<DashboardView>, SelectDeviceMvpPresenter<DashboardView> {

    /**
     * Both fields are set by injection after construction (see
     * DashboardPresenter_MembersInjector), so they are still null inside the constructor.
     */
    @Inject ObdenorConsumerLib obdenorConsumerLib;
    @Inject UIHandler uiHandler;

    @Inject
    DashboardPresenter() {
        // Passes the view interface class to the base presenter.
        super(DashboardView.class);
    }

    /************************************
     * MVP Presenter
     ************************************/

    @Override
    public void dataLoaded(Dashboard data) {
        getView().showDashboard(data);
    }

    @Override
    public void getDashboard(DashboardCallback callback) {
        obdenorConsumerLib.getDashboard(callback);
    }

    @Override
    public void deviceSelected(CloudDevice device) {
        // Refreshes the device list shown in the view before dashboard data is reloaded for the
        // newly selected device.
        showDevices();
        ApiErrorMvpPresenterUtils.loadDashboardData(uiHandler, this);
    }

    @Override
    public void deviceSelectionFailed() {
        getView().showLoadingApiData(false);
    }

    @Override
    public void deviceSelectionStarted() {
        getView().showLoadingApiData(true);
    }

    @Override
    public boolean selectLinkedDevice(CloudDevice device) {
        // Returns whatever the library reports for storing this device as the linked one.
        return obdenorConsumerLib.setLinkedDevice(device);
    }

    /************************************
     * Implementation
     ************************************/

    void loadDashboard(Dashboard dashboard) {
        if (dashboard == null) {
            // No dashboard received, check if we have a device linked and try to select that one
            selectDevice(obdenorConsumerLib.getLinkedDevice());
        } else {
            getView().showDashboard(dashboard);
        }
    }

    void loadDevices() {
        showDevices();
    }

    void refreshDashboard(boolean cancelLastAvailabilityRequest) {
        // Only when the flag is true does the view show its refreshing indicator and the
        // availability monitor start; data is reloaded either way.
        if (cancelLastAvailabilityRequest) {
            getView().showRefreshing(true);
            AvailabilityMvpPresenterUtils.startDeviceAvailabilityMonitor();
        }

        ApiErrorMvpPresenterUtils.loadDashboardData(uiHandler, this);
    }

    void saveZonesOrder(Collection<Zone> zones) {
        // The reordering indicator stays on until one of the callbacks below turns it off.
        getView().showReorderingZones(true);

        // Keeps the collection's iteration order, so zones A, C, B produce the list of ids ["A",
        // "C", "B"] that is sent to updateZoneOrderIndexes.
        ArrayList<String> zoneOrder = new ArrayList<>();
        for (Zone zone : zones) {
            zoneOrder.add(zone.getZone());
        }

        obdenorConsumerLib.updateZoneOrderIndexes(zoneOrder, new ResultCallback() {
            @Override
            public void onError(String error) {
                // getClass() here is the anonymous callback class, so the log tag is that class's
                // name rather than DashboardPresenter.
                uiHandler.eLog(getClass().getName(), "Error while saving new zones order: " + error);

                // View changes from the library callback are posted through uiHandler instead of
                // being made directly inside the callback.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showReorderingZones(false);
                        getView().showReorderingError();
                    }
                });
            }

            @Override
            public void onSuccess() {
                uiHandler.dLog(getClass().getName(), "New zones order saved");

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On success only the indicator is cleared and no error is shown.
                        getView().showReorderingZones(false);
                    }
                });
            }
        });
    }

    void selectDevice(CloudDevice device) {
        SelectDeviceMvpPresenterUtils.selectDevice(device, uiHandler, this);
    }

    /************************************
     * Utility methods
     ************************************/

    private void showDevices() {
        // Passes both the full list of linked devices and the currently linked one, so the view
        // can mark which one is selected.
        getView().showDevices(obdenorConsumerLib.getLinkedDevices(), obdenorConsumerLib.getLinkedDevice());
    }
}
