/*
 * View callbacks for the connect flow: a progress toggle, plus a success report or a failure
 * report with the error text.
 */
package com.rensalio.rensonshared.feature.connectdevice;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.device.Device;

public interface ConnectDeviceMvpView extends MvpView {

  void showConnectingDevice(boolean connectingDevice);

  void showDeviceConnected(String warrantyNumber, Device connectedDevice);

  void showDeviceConnectionFailed(String error);
}
