/*
 * Supplies the view with the linked devices and the current one. It turns a tapped device into a
 * linking request and reports the outcome to the view through deviceSelected or
 * deviceSelectionFailed.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenter;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenterUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

/**
 * Reads and sets the linked device through ObdenorConsumerLib. It passes itself to
 * SelectDeviceMvpPresenterUtils as the selection callback.
 */
class DevicesPresenter extends BaseMvpPresenter<DevicesView> implements SelectDeviceMvpPresenter<DevicesView> {

    @Inject
    UIHandler uiHandler;

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    /**
     * Its fields are filled after construction by DevicesPresenter_MembersInjector, so uiHandler
     * and obdenorConsumerLib are still null while this constructor runs.
     */
    @Inject
    DevicesPresenter() {
        super(DevicesView.class);
    }

    void loadDevices() {
        // The devices and the current device are read from the lib at call time, so each call
        // reflects the lib's present state.
        getView().showDevices(
                obdenorConsumerLib.getLinkedDevices(),
                obdenorConsumerLib.getLinkedDevice());
    }

    void selectDevice(CloudDevice device) {
        SelectDeviceMvpPresenterUtils.selectDevice(device, uiHandler, this);
    }

    /**
     * Nothing is shown when a selection starts; the view changes only when the result arrives.
     */
    @Override
    public void deviceSelectionStarted() {

    }

    @Override
    public void deviceSelected(CloudDevice device) {
        getView().showDeviceSelected(device);
    }

    @Override
    public void deviceSelectionFailed() {
        getView().showDeviceSelectionFailed();
    }

    @Override
    public boolean selectLinkedDevice(CloudDevice device) {
        // Returns the lib's result unchanged; the view is updated only by the outcome callbacks
        // above.
        return obdenorConsumerLib.setLinkedDevice(device);
    }
}
