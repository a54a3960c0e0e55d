/*
 * Holds the last zone history and time span so they can be replayed onto a recreated view. apply
 * shows them when history is present and otherwise defers to the parent's apply.
 */
package com.rensalio.obdenor.feature.home.details;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewState;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ZoneHistory;

class DetailsViewState extends ApiErrorMvpViewState<DetailsView> {
    ZoneHistory zoneHistory;
    /**
     * With the DAY default, a view state holding history but never given a span replays DAY.
     */
    HistoryTimeSpan historyTimeSpan = HistoryTimeSpan.DAY;

    @Override
    public void apply(DetailsView view, boolean retained) {
        // Without history the parent's apply decides what to show.
        if (zoneHistory == null) {
            super.apply(view, retained);
        } else {
            view.showHistoryTimeSpan(historyTimeSpan);
            view.showZoneHistory(zoneHistory);
        }
    }

    void setZoneHistory(ZoneHistory zoneHistory) {
        this.zoneHistory = zoneHistory;
    }

    void setHistoryTimeSpan(HistoryTimeSpan historyTimeSpan) {
        this.historyTimeSpan = historyTimeSpan;
    }
}
