/*
 * Loads the linked devices from the library and, on request, unlinks one device, reporting every
 * step to the view. Loading is shown before the library call, and each callback result is handed
 * to uiHandler.post, so the view is touched only inside the posted runnable. In each runnable
 * loading is hidden first, and then the outcome is reported with the same device that was passed
 * in.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.UnlinkDeviceCallback;

import javax.inject.Inject;

class DevicesUnlinkPresenter extends BaseMvpPresenter<DevicesUnlinkView> {
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;

    @Inject
    DevicesUnlinkPresenter() {
        super(DevicesUnlinkView.class);
    }

    void loadDevices() {
        // Runs synchronously: the library's linked-device collection goes straight to the view.
        getView().showDevices(obdenorConsumerLib.getLinkedDevices());
    }

    void unlinkDevice(final CloudDevice device) {
        getView().showLoading(true);
        obdenorConsumerLib.unlinkDevice(device, new UnlinkDeviceCallback() {
            @Override
            public void onUnlinkDeviceError(final String error) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Loading is hidden before the outcome is shown, in the same order for
                        // both error and success.
                        getView().showLoading(false);
                        getView().showUnlinkError(device, error);
                    }
                });
            }

            @Override
            public void onUnlinkDeviceSuccess() {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showLoading(false);
                        getView().showUnlinkSuccess(device);
                    }
                });
            }
        });
    }
}
