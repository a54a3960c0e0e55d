/*
 * Saved view state for WifiNetworksView, with all of its behaviour inherited.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import com.rensalio.rensonshared.feature.networks.NetworksMvpViewState;

class WifiNetworksViewState
        extends NetworksMvpViewState<WifiNetworksView> {
}
