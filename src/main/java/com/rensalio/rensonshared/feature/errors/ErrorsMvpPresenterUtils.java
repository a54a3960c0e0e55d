/*
 * Bridges the device library's error callback to an errors presenter. loadDeviceErrors gives the
 * presenter a callback that logs and stores either the error list or the error message. The
 * callback then posts a shared runnable to the UI handler, so the presenter's result methods run
 * through that handler rather than directly from the library's callback.
 */
package com.rensalio.rensonshared.feature.errors;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.ArrayList;
import java.util.Collection;

public class ErrorsMvpPresenterUtils {

    public static <V extends ErrorsMvpView, P extends ErrorsMvpPresenter<V>> void loadDeviceErrors(UIHandler uiHandler, P presenter) {
        presenter.loadDeviceErrors(new DeviceErrorsCallback<>(uiHandler, presenter));
    }

    /**
     * Shares its simple name with the library base class it extends, which is therefore referenced
     * by its full name.
     */
    private static class DeviceErrorsCallback<V extends ErrorsMvpView, P extends ErrorsMvpPresenter<V>>
            extends com.obdenor.rensonlib.DeviceErrorsCallback {

        private final UIHandler uiHandler;
        private final P presenter;

        private DeviceErrorsCallback(UIHandler uiHandler, P presenter) {
            super();
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        private Collection<DeviceGenericError> deviceErrors;
        private String error;

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A stored error message takes precedence; with error null, the stored list is
                // delivered as it is.
                if (error == null) presenter.deviceErrorsLoaded(deviceErrors);
                else                 presenter.deviceErrorsFailed(error);
            }
        };

        @Override
        public void onDeviceErrorsError(String error) {
            uiHandler.eLog(presenter, error);
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onDeviceErrorsSuccess(ArrayList<DeviceGenericError> deviceErrors) {
            uiHandler.dLog(presenter, "deviceGenericErrors = " + deviceErrors);
            this.deviceErrors = deviceErrors;
            uiHandler.post(runnable);
        }

    }

}
