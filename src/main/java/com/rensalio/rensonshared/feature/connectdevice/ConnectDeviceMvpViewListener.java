/*
 * Implemented by the hosting context to receive the connection results that the connect fragments
 * pass on.
 */
package com.rensalio.rensonshared.feature.connectdevice;

import com.rensalio.rensonshared.model.device.Device;

public interface ConnectDeviceMvpViewListener {

  void deviceConnected(String warrantyNumber, Device connectedDevice);

  void deviceConnectionFailed(String error);
}
