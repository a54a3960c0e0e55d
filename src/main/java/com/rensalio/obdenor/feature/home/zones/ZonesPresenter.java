/*
 * Presents zone data to a ZonesView: it loads the dashboard through the shared error-handling
 * helper, starts the device availability monitor, switches the shown zone, and fetches a zone's
 * history for a chosen time span. The consumer library and UI handler are field-injected after
 * construction, so no method may run before injection. A zone history request ends in a
 * per-request callback that logs the outcome and posts a runnable through uiHandler, which hides
 * the loading indicator and hands the result to the view.
 */
package com.rensalio.obdenor.feature.home.zones;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.apierror.DashboardErrorMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.DashboardCallback;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.HostReachabilityStatus;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneHistory;
import com.obdenor.rensonlib.ZoneHistoryCallback;

import javax.inject.Inject;

class ZonesPresenter extends BaseAvailabilityMvpPresenter<ZonesView> implements DashboardErrorMvpPresenter<ZonesView> {

    @Inject
    ZonesPresenter() {
        super(ZonesView.class);
    }

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;

    @Override
    public void dataLoaded(Dashboard dashboard) {
        getView().showDashboard(dashboard);
    }

    @Override
    public void getDashboard(DashboardCallback cb) {
        obdenorConsumerLib.getDashboard(cb);
    }

    void refreshDashboard() {
        // Passes this presenter to the shared loader; its getDashboard and dataLoaded overrides
        // are the DashboardErrorMvpPresenter methods that give the loader a way to fetch and
        // deliver the dashboard.
        ApiErrorMvpPresenterUtils.loadDashboardData(uiHandler, this);
        AvailabilityMvpPresenterUtils.startDeviceAvailabilityMonitor();
    }

    void loadZoneAt(int zoneIndex) {
        getView().showZoneAt(zoneIndex);
    }

    void loadZoneDetails(Zone zone, HistoryTimeSpan historyTimeSpan) {
        // The indicator is switched on here and switched off only inside the callback's runnable,
        // which runs after both success and error.
        getView().showLoadingDetails(true);
        // Each request gets its own callback holding its zone and time span, so a slow earlier
        // reply cannot pick up a later request's arguments.
        obdenorConsumerLib.getZoneHistory(zone.getZone(), historyTimeSpan, new ZoneDetailsCallback(zone, historyTimeSpan));
    }

    private class ZoneDetailsCallback extends ZoneHistoryCallback {

        private final Zone zone;

        private final HistoryTimeSpan historyTimeSpan;

        private ZoneHistory zoneHistory;

        private ZoneDetailsCallback(Zone zone, HistoryTimeSpan historyTimeSpan) {
            this.zone = zone;
            this.historyTimeSpan = historyTimeSpan;
        }

        @Override
        public void onError(String s, HostReachabilityStatus hostReachabilityStatus) {
            uiHandler.eLog(ZonesPresenter.this, s);
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(ZoneHistory zoneHistory) {
            uiHandler.dLog(ZonesPresenter.this, "zoneHistory = " + zoneHistory);
            // Kept on the callback so the posted runnable can read it when it runs.
            this.zoneHistory = zoneHistory;
            uiHandler.post(runnable);
        }

        /**
         * One runnable serves both outcomes; getView() is called when it runs, not when it is
         * posted.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showLoadingDetails(false);
                getView().showZoneDetails(zone, zoneHistory, historyTimeSpan);
            }
        };
    }
}
