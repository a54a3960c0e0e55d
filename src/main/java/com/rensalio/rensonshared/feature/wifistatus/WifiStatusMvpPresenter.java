/*
 * Contract for a presenter that requests the access point and connection statuses through two
 * callbacks and then receives both results at once.
 */
package com.rensalio.rensonshared.feature.wifistatus;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.WifiAccessPointStatusCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;

public interface WifiStatusMvpPresenter<V extends WifiStatusMvpView> extends MvpPresenter<V> {

    void loadAccessPointStatus(WifiAccessPointStatusCallback callback);

    void loadConnectionStatus(WifiConnectionStatusCallback callback);

    /**
     * Reached even after failures, with UNKNOWN statuses in place of the failed results.
     */
    void wifiStatusLoaded(WifiAccessPointStatusInfo accessPointStatusInfo, WifiConnectionStatusInfo clientStatusInfo);

}
