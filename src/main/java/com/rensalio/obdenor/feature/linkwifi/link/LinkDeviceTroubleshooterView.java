/*
 * Callbacks the troubleshooter presenter and its host use: title resource and network-connected
 * notification.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface LinkDeviceTroubleshooterView extends MvpView {
    int getTitleResId();
    void showWifiConnected(String network);
}
