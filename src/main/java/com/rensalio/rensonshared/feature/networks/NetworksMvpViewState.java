/*
 * Holds the last networks and scanning flag given to a NetworksMvpView and replays them through
 * apply, networks first, then the scanning indicator.
 */
package com.rensalio.rensonshared.feature.networks;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.model.network.Network;

import java.util.ArrayList;
import java.util.Collection;

public abstract class NetworksMvpViewState<V extends NetworksMvpView> extends BaseMvpViewState<V> {

    /**
     * These fields are package-private so the Bundle saver in this package can read and write them
     * directly.
     */
    ArrayList<Network> networks;
    boolean scanning;

    @Override
    public void apply(V view, boolean retained) {
        view.showNetworks(networks);

        if (scanning) {
            view.showScanning();
        } else {
            view.hideScanning();
        }
    }

    public Collection<Network> getNetworks() {
        return networks;
    }

    void setNetworks(Collection<Network> networks) {
        this.networks = CollectionUtils.asArrayList(networks);
    }

    void setScanning(boolean scanning) {
        this.scanning = scanning;
    }
}
