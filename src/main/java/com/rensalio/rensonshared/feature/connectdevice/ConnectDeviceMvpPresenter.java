/*
 * Presenter contract that ConnectDeviceMvpPresenterUtils drives in order: a boot check, then
 * connectDevice, then fetching the connected device's information, and finally deviceConnected
 * with the built Device.
 */
package com.rensalio.rensonshared.feature.connectdevice;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.rensalio.rensonshared.model.device.Device;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.ConnectedDeviceInstallerInfoCallback;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.SetDeviceInfoCallback;

public interface ConnectDeviceMvpPresenter<V extends ConnectDeviceMvpView> extends MvpPresenter<V> {

  /**
   * Called instead of connecting, or after connecting, when the state counts as booting.
   */
  void deviceNotBooted(DiscoveredDeviceInfo discoveredDevice);

  void connectDevice(DiscoveredDeviceInfo discoveredDevice, SetDeviceInfoCallback callback);

  void getConnectedDeviceInformation(ConnectedDeviceInstallerInfoCallback installerDeviceCallback, ConnectedDeviceInfoCallback deviceCallback);

  void deviceConnected(String warrantyNumber, Device connectedDevice);
}
