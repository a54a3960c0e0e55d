/*
 * Turns raw device errors into display wrappers and runs the refresh sequence for
 * DeviceErrorsView. loadDeviceErrors pairs each error with a description from the library when one
 * exists. refreshDevice first clears the device errors and, only if that succeeds, restarts the
 * device. Each step reports back through a callback that hands its result handling to
 * uiHandler.post.
 */
package com.rensalio.obdenor.feature.support.errors;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.DeviceErrorsClearedCallback;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.ErrorDescription;
import com.obdenor.rensonlib.LocalApiDeviceRestartCallback;
import com.obdenor.rensonlib.LocalApiDeviceRestartOptions;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

class DeviceErrorsPresenter extends BaseAvailabilityMvpPresenter<DeviceErrorsView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    UIHandler uiHandler;

    @Inject
    DeviceErrorsPresenter() {
        super(DeviceErrorsView.class);
    }

    /**
     * Keeps the input order and makes one wrapper per error. For example, with two errors where
     * only the first code has a known description, the view gets two wrappers: the first with its
     * description and the second without.
     */
    void loadDeviceErrors(Collection<DeviceGenericError> deviceErrors) {
        // Build pairs of error/description, insert pair into wrapper
        Collection<ErrorWrapper> wrappers = new ArrayList<>();
        for (DeviceGenericError deviceError : deviceErrors) {
            ErrorDescription description = ObdenorLibUtils.getErrorDescriptionByCode(deviceError.getCode(), obdenorConsumerLib);

            if (description == null) {
                wrappers.add(new ErrorWrapper(deviceError));
            } else {
                wrappers.add(new ErrorWrapper(deviceError, description));

            }
        }
        getView().showErrors(wrappers);
    }

    void refreshDevice() {
        // A new callback is made on each call, so an error stored by an earlier refresh never
        // affects this one.
        obdenorConsumerLib.clearDeviceErrors(new ClearErrorsCallback());
    }

    private class ClearErrorsCallback extends DeviceErrorsClearedCallback {

        private String error;

        @Override
        public void onDeviceErrorsClearedError(String error) {
            uiHandler.eLog(DeviceErrorsPresenter.this, error);
            // Stored before posting so the runnable can tell the error path from the success path,
            // where error stays null.
            this.error = error;

            uiHandler.post(runnable);
        }

        @Override
        public void onDeviceErrorsClearedSuccess() {
            uiHandler.dLog(DeviceErrorsPresenter.this, "Errors successfully cleared!");

            uiHandler.post(runnable);
        }

        // Restarts the device once the errors are cleared
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A failed clear stops the sequence here and shows the failure; the restart is
                // tried only after a successful clear.
                if (error == null) {
                    obdenorConsumerLib.restartDevice(LocalApiDeviceRestartOptions.NORMALRESTART, new RefreshDeviceCallback());
                } else {
                    getView().showRefreshDeviceFailure(error);
                }
            }
        };
    }

    private class RefreshDeviceCallback extends LocalApiDeviceRestartCallback {

        private String error;

        @Override
        public void onLocalApiDeviceRestartError(String error) {
            uiHandler.eLog(DeviceErrorsPresenter.this, error);
            this.error = error;

            uiHandler.post(runnable);
        }

        @Override
        public void onLocalApiDeviceRestartSuccess() {
            uiHandler.dLog(DeviceErrorsPresenter.this, "Device successfully restarting!");

            uiHandler.post(runnable);
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    // The fragment's showRefreshDeviceSuccess is empty, so only failures show
                    // anything on screen.
                    getView().showRefreshDeviceSuccess();
                } else {
                    getView().showRefreshDeviceFailure(error);
                }
            }
        };
    }
}
