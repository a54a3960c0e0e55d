/*
 * Keeps the device list and the selected device for DevicesView. Only the selected device's id is
 * stored, so it can be persisted as a string and matched back against the list. apply resolves
 * that id into a device each time it runs.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.obdenor.model.bundler.CloudDevicesBundler;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

import icepick.State;

class DevicesViewState extends BaseMvpViewState<DevicesView> {

    @State(CloudDevicesBundler.class)
    Collection<CloudDevice> devices;

    @State
    String selectedDeviceId;

    @Override
    public void apply(DevicesView view, boolean retained) {
        view.showDevices(devices, getSelectedDevice());
    }

    /**
     * Linear search by id. It returns null when either field is null or no id matches; for
     * example, "b" against devices with ids "a" and "c" gives null.
     */
    CloudDevice getSelectedDevice() {
        if (devices == null || selectedDeviceId == null) {
            return null;
        }

        for (CloudDevice device : devices) {
            if (device.getId().equals(selectedDeviceId)) {
                return device;
            }
        }

        return null;
    }

    void setDevices(Collection<CloudDevice> devices) {
        this.devices = devices;
    }

    void setSelectedDevice(CloudDevice device) {
        selectedDeviceId = device == null ? null : device.getId();
    }
}
