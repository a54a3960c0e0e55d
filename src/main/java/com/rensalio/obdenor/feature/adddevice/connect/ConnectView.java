/*
 * View contract for the connect step. It adds spinner control and the add and link outcomes to the
 * shared connect-device and Wi-Fi status views; ConnectFragment implements it and ConnectPresenter
 * drives it.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import com.rensalio.rensonshared.feature.connectdevice.ConnectDeviceMvpView;
import com.rensalio.rensonshared.feature.wifistatus.WifiStatusMvpView;

public interface ConnectView extends ConnectDeviceMvpView, WifiStatusMvpView {
    void showAddingDevice(boolean addingDevice);

    void showDeviceAdded();

    void showDeviceAlreadyLinked();

    void showDeviceNotCalibrated();

    void showAddDeviceFailed();

    void showLinkHomeNetwork(String ssidd);
}
