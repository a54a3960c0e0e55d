/*
 * View for the link flow, adding access-point and stage-switching callbacks to the connect and
 * link views.
 */
package com.rensalio.rensonshared.feature.linknetwork;

import com.rensalio.rensonshared.feature.connectnetwork.ConnectNetworkMvpView;

public interface BaseLinkView extends ConnectNetworkMvpView, LinkNetworkMvpView {
    void showAccessPointDisconnected();

    void startLinkingNetwork();

    void startConnectingNetwork();
}
