/*
 * Declares the view callback that shows a device collection together with the device currently
 * selected, which may be null.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpView;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

public interface DevicesView extends SelectDeviceMvpView {
    void showDevices(Collection<CloudDevice> devices, CloudDevice selectedDevice);
}
