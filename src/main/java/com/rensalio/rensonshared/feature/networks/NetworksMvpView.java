/*
 * Screen contract for scanning: toggle the scanning indicator, show networks, and report an error
 * by resource id or by text.
 */
package com.rensalio.rensonshared.feature.networks;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.network.Network;

import java.util.Collection;

public interface NetworksMvpView extends MvpView {

    void hideScanning();

    void showNetworks(Collection<Network> networks);

    void showScanning();

    void showScanningError(int messageResId);

    void showScanningError(String error);
}
