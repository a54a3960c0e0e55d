/*
 * Calls the presenter makes on its screen: the device list, a loading flag, and the outcome of one
 * unlink, which carries the device and, on failure, an error message.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

public interface DevicesUnlinkView extends MvpView {
    void showDevices(Collection<CloudDevice> devices);

    void showLoading(boolean loading);

    void showUnlinkSuccess(CloudDevice cloudDevice);

    void showUnlinkError(CloudDevice cloudDevice, String error);
}
