/*
 * Presenter for one network row. It keeps the Network set by the layout and, on loadNetwork,
 * pushes its name, secure flag and signal level to the view. When the row is selected it hands
 * that network to the listener.
 */
package com.rensalio.rensonshared.feature.networks.item;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.network.Network;

import javax.inject.Inject;

class NetworkItemPresenter extends BaseMvpPresenter<NetworkItemView> {

    private Network network;

    /*
        Lifecycle
     */

    @Inject
    NetworkItemPresenter() {
        super(NetworkItemView.class);
    }

    /*
        Public API
     */

    void setNetwork(Network network) {
        this.network = network;
    }

    void loadNetwork() {
        // With no network set nothing is shown, and the view stays as it was.
        if (network != null) {
            getView().showName(network.getName());

            if (network.isSecure()) {
                getView().showSecure();
            } else {
                getView().hideSecure();
            }

            getView().showSignalStrength(getSignalStrength(network));
        }
    }

    void selectNetwork(NetworkItemViewListener networkItemViewListener) {
        if (networkItemViewListener != null) {
            // The network passed may be null if setNetwork was never called.
            networkItemViewListener.onSelectNetwork(this.network);
        }
    }

    /*
        Private API
     */

    private SignalStrength getSignalStrength(Network network) {
        int signalStrength = network.getSignalStrength(3);
        // Levels 0 and 1 map to WEAK and FAIR; every other value, such as 2, falls to STRONG.
        switch (signalStrength) {
            case 0:
                return SignalStrength.WEAK;
            case 1:
                return SignalStrength.FAIR;
            default:
                return SignalStrength.STRONG;
        }
    }
}
