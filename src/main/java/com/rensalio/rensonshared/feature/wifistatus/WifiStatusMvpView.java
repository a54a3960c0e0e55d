/*
 * Lets a presenter show a single WifiMode value.
 */
package com.rensalio.rensonshared.feature.wifistatus;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.device.WifiMode;

public interface WifiStatusMvpView extends MvpView {

    void showWifiStatus(WifiMode wifiMode);

}
