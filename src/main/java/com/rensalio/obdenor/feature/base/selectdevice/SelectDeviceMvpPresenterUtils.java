/*
 * Runs a device selection for any select-device presenter: the presenter is told the selection
 * started, then an AsyncTask calls selectLinkedDevice off the main thread, and its result is
 * posted through the UIHandler as either deviceSelected with the same device or
 * deviceSelectionFailed.
 */
package com.rensalio.obdenor.feature.base.selectdevice;

import android.os.AsyncTask;

import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;

public class SelectDeviceMvpPresenterUtils {
    public static <P extends SelectDeviceMvpPresenter> void selectDevice(CloudDevice device, UIHandler uiHandler, P presenter) {
        presenter.deviceSelectionStarted();
        new SelectDeviceTask<>(device, uiHandler, presenter).execute();
    }

    /**
     * Same flow as selectDevice, using the device returned by DemoUtils.getDemoDevice.
     */
    public static <P extends SelectDeviceMvpPresenter> void selectDemoDevice(UIHandler uiHandler, P presenter) {
        selectDevice(DemoUtils.getDemoDevice(), uiHandler, presenter);
    }

    private static class SelectDeviceTask<P extends SelectDeviceMvpPresenter> extends AsyncTask<Void, Void, Boolean> {
        private final CloudDevice device;
        private final UIHandler uiHandler;
        private final P presenter;

        private SelectDeviceTask(CloudDevice device, UIHandler uiHandler, P presenter) {
            this.device = device;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on AsyncTask's background thread, so a slow selectLinkedDevice does not hold up
            // the main thread.
            return presenter.selectLinkedDevice(device);
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            // onPostExecute already runs on the main thread; the outcome still goes through
            // uiHandler.post, as the room-loading results do.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (result) {
                        presenter.deviceSelected(device);
                    } else {
                        presenter.deviceSelectionFailed();
                    }
                }
            });
        }
    }
}
