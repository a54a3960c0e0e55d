/*
 * Display calls the presenter and view state make for pollution level, zone history and time span,
 * on top of the API error view.
 */
package com.rensalio.obdenor.feature.home.details;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpView;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ZoneHistory;

interface DetailsView extends ApiErrorMvpView {
    void showPollutionLevel(PollutionLevel pollutionLevel);

    void showZoneHistory(ZoneHistory zoneHistory);

    void showHistoryTimeSpan(HistoryTimeSpan historyTimeSpan);
}
