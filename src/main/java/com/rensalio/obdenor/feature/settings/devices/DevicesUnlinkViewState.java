/*
 * Holds the device collection shown on the unlink screen so it survives recreation. Icepick
 * persists the field with CloudDevicesBundler, and apply hands it back to the view.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.obdenor.model.bundler.CloudDevicesBundler;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

import icepick.State;

class DevicesUnlinkViewState extends BaseMvpViewState<DevicesUnlinkView> {

    @State(CloudDevicesBundler.class)
    Collection<CloudDevice> devices;

    @Override
    public void apply(DevicesUnlinkView view, boolean retained) {
        // The retained flag is not read, and the field is passed as is, so the view can receive
        // null if setDevices never ran.
        view.showDevices(devices);
    }

    void setDevices(Collection<CloudDevice> devices) {
        this.devices = devices;
    }
}
