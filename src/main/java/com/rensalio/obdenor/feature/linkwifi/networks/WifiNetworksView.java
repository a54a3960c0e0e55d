/*
 * Wi-Fi network list view contract; adds nothing to NetworksMvpView.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import com.rensalio.rensonshared.feature.networks.NetworksMvpView;

public interface WifiNetworksView
        extends NetworksMvpView {
}
