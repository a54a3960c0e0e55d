/*
 * Lists what the zones screen must display, beyond the API error and availability contracts: the
 * dashboard, a zone chosen by index, a loading flag for zone details, and those details with their
 * history and time span.
 */
package com.rensalio.obdenor.feature.home.zones;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneHistory;

interface ZonesView extends ApiErrorMvpView, AvailabilityMvpView {

    void showDashboard(Dashboard dashboard);

    void showZoneAt(int index);

    /**
     * The presenter passes true when a history request starts and false once its result or error
     * arrives.
     */
    void showLoadingDetails(boolean loadingDetails);

    void showZoneDetails(Zone zone, ZoneHistory zoneHistory, HistoryTimeSpan historyTimeSpan);

}
