/*
 * Presenter that fetches a zone's history for a time span; loadZoneHistoryData supplies the
 * callback that routes both results and errors.
 */
package com.rensalio.obdenor.feature.base.apierror;

import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ZoneHistory;
import com.obdenor.rensonlib.ZoneHistoryCallback;

public interface ZoneHistoryErrorMvpPresenter<V extends ApiErrorMvpView> extends ApiErrorMvpPresenter<ZoneHistory, V> {

    void getZoneHistory(String zoneUuid, HistoryTimeSpan timeSpan, ZoneHistoryCallback callback);
}
