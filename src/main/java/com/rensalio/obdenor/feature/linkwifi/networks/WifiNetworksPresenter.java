/*
 * startSearchForWifis passes the injected UI handler and this presenter to
 * NetworksMvpPresenterUtils. scanHomeNetworks forwards the given callback to the library's Wi-Fi
 * query. scanningFailed shows the error text on the attached view.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.feature.networks.NetworksMvpPresenter;
import com.rensalio.rensonshared.feature.networks.NetworksMvpPresenterUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.WifiNetworksCallback;

import javax.inject.Inject;

/**
 * Runs Wi-Fi scans through ObdenorConsumerLib and reports failures to the view.
 */
class WifiNetworksPresenter extends BaseMvpPresenter<WifiNetworksView>
        implements NetworksMvpPresenter<WifiNetworksView> {

    /**
     * Field-injected after construction, so this and obdenorConsumerLib are still null inside the
     * constructor.
     */
    @Inject
    UIHandler uiHandler;

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    WifiNetworksPresenter() {
        super(WifiNetworksView.class);
    }

    @Override
    public void scanHomeNetworks(WifiNetworksCallback callback) {
        // The callback goes straight to the library; this presenter adds no handling of its own.
        this.obdenorConsumerLib.getWifiNetworks(callback);
    }

    @Override
    public void scanningFailed(String errorMessage) {
        getView().showScanningError(errorMessage);
    }

    void startSearchForWifis() {
        // Needs both injected fields, so it works only on presenters obtained from the component.
        NetworksMvpPresenterUtils.scanHomeNetworks(this.uiHandler, this);
    }
}
