/*
 * Presenter contract for scanning: scanHomeNetworks starts a scan that reports to the given
 * callback, and scanningFailed receives the error text.
 */
package com.rensalio.rensonshared.feature.networks;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.WifiNetworksCallback;

public interface NetworksMvpPresenter<V extends NetworksMvpView> extends MvpPresenter<V> {

    void scanHomeNetworks(WifiNetworksCallback callback);

    void scanningFailed(String error);
}
