/*
 * Drives a DetailsView: pollution levels pass straight through, and zone history is either shown
 * from a ZoneHistory already in hand or fetched through ApiErrorMvpPresenterUtils with this
 * presenter as the ZoneHistoryErrorMvpPresenter. getZoneHistory forwards the request to
 * ObdenorConsumerLib, and dataLoaded shows the result. A MONTH span is never fetched or shown as
 * history; only the span itself is shown. The historyTimeSpan field links a fetch request to its
 * later dataLoaded.
 */
package com.rensalio.obdenor.feature.home.details;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.apierror.ZoneHistoryErrorMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ZoneHistory;
import com.obdenor.rensonlib.ZoneHistoryCallback;

import javax.inject.Inject;

class DetailsPresenter extends BaseMvpPresenter<DetailsView>
        implements ZoneHistoryErrorMvpPresenter<DetailsView> {

    @Inject
    UIHandler uiHandler;
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    /**
     * Null until the first non-MONTH fetch, and only written by loadZoneHistory with a zone id.
     */
    private HistoryTimeSpan historyTimeSpan;

    @Inject
    DetailsPresenter() {
        super(DetailsView.class);
    }

    @Override
    public void getZoneHistory(String zoneId, HistoryTimeSpan historyTimeSpan, ZoneHistoryCallback callback) {
        obdenorConsumerLib.getZoneHistory(zoneId, historyTimeSpan, callback);
    }

    @Override
    public void dataLoaded(ZoneHistory zoneHistory) {
        // For example, after loadZoneHistory(id, DAY), the arriving data shows DAY first and then
        // the history. With no prior fetch only the history is shown.
        if (historyTimeSpan != null) {
            getView().showHistoryTimeSpan(historyTimeSpan);
        }
        getView().showZoneHistory(zoneHistory);
    }

    void loadZoneHistory(ZoneHistory zoneHistory, HistoryTimeSpan historyTimeSpan) {
        getView().showHistoryTimeSpan(historyTimeSpan);
        // For MONTH the span is shown but the supplied history is not.
        if (historyTimeSpan != HistoryTimeSpan.MONTH) {
            getView().showZoneHistory(zoneHistory);
        }
    }

    void loadZoneHistory(String zoneId, HistoryTimeSpan historyTimeSpan) {
        if (historyTimeSpan == HistoryTimeSpan.MONTH) {
            getView().showHistoryTimeSpan(historyTimeSpan);
        } else {
            // Stored before the request starts so dataLoaded can show the matching span.
            this.historyTimeSpan = historyTimeSpan;
            ApiErrorMvpPresenterUtils.loadZoneHistoryData(zoneId, historyTimeSpan, uiHandler, this);
        }
    }

    void loadPollutionLevel(PollutionLevel pollutionLevel) {
        getView().showPollutionLevel(pollutionLevel);
    }
}
