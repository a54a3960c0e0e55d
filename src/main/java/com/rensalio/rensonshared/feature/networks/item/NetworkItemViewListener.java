/*
 * Callback that receives the chosen Network when a row is clicked.
 */
package com.rensalio.rensonshared.feature.networks.item;

import com.rensalio.rensonshared.model.network.Network;

public interface NetworkItemViewListener {

    void onSelectNetwork(Network network);
}
