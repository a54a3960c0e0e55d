/*
 * Presenter that fetches one zone by its uuid and receives the result through dataLoaded.
 */
package com.rensalio.obdenor.feature.base.apierror;

import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneCallback;

public interface ZoneErrorMvpPresenter<V extends ApiErrorMvpView> extends ApiErrorMvpPresenter<Zone, V> {

    void getZone(String uuid, ZoneCallback callback);
}
