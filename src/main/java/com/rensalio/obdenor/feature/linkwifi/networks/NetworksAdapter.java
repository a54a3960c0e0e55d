/*
 * Adapts the shared networks adapter to this app's Wi-Fi rows. It supplies the row layout id and
 * builds a WifiItemViewHolder for each inflated row, passing on the listener given to the
 * constructor. The holder then gives the base class its bound NetworkItemView as the layout to
 * fill.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.view.View;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.networks.NetworksMvpAdapter;
import com.rensalio.rensonshared.feature.networks.item.NetworkItemLayout;
import com.rensalio.rensonshared.feature.networks.item.NetworkItemViewListener;
import com.rensalio.rensonshared.model.network.Network;

class NetworksAdapter extends NetworksMvpAdapter<NetworksAdapter.WifiItemViewHolder> {

    /**
     * Network selections reach this listener through each holder.
     */
    NetworksAdapter(NetworkItemViewListener itemViewListener) {
        super(itemViewListener);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.recycler_item_search_wifis;
    }

    @Override
    protected WifiItemViewHolder onCreateViewHolder(View itemView, NetworkItemViewListener itemViewListener) {
        return new WifiItemViewHolder(itemView, itemViewListener);
    }

    @Override
    protected void onBindViewHolder(WifiItemViewHolder holder, Network network) {

    }

    static class WifiItemViewHolder extends NetworksMvpAdapter.ItemViewHolder {
        NetworkItemView wifiItemView;

        private WifiItemViewHolder(View itemView, NetworkItemViewListener itemViewListener) {
            super(itemView, itemViewListener);
        }

        @Override
        protected NetworkItemLayout getNetworkItemLayout() {
            // Returns null until the view binding has set wifiItemView.
            return wifiItemView;
        }
    }
}
