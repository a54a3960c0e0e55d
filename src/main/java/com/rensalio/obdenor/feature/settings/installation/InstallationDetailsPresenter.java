/*
 * Fetches device details and pressures from the library and pushes them to the view, and handles
 * renaming the device. The library's callbacks record a result or error in their own fields and
 * then post a runnable through the UI handler, which reads those fields and updates the view. A
 * new callback object is made for each request, so results from different requests never share
 * state. The loading dialog opened by loadInstallationDetails is closed only by the device info
 * callback.
 */
package com.rensalio.obdenor.feature.settings.installation;

import android.content.Context;
import android.text.TextUtils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.rensalio.rensonshared.model.settings.PressureUnit;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.DeviceHardwareInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.TotalPressuresCalculatedCallback;
import com.obdenor.rensonlib.TotalPressuresInfo;
import com.obdenor.rensonlib.UpdateDeviceNameCallback;

import java.util.Locale;

import javax.inject.Inject;

class InstallationDetailsPresenter extends BaseAvailabilityMvpPresenter<InstallationDetailsView> {

    /**
     * Set after construction by the members injector, so it is null inside the constructor.
     */
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    /**
     * Passes the view interface class to the base presenter.
     */
    @Inject
    InstallationDetailsPresenter() {
        super(InstallationDetailsView.class);
    }

    /**
     * The name and device type are shown at once, while the two library requests answer later
     * through their callbacks in any order.
     */
    void loadInstallationDetails() {
        getView().showLoading(true, R.string.installation_details_loading);
        getView().showName(obdenorConsumerLib.getLinkedDevice().getInformation());
        // The device type is always shown as HEALTHBOX, whatever device is linked.
        getView().showDeviceType(ProductFamily.HEALTHBOX);
        obdenorConsumerLib.getConnectedDeviceInformation(new InstallationDetailsCallback());
        obdenorConsumerLib.calculateTotalPressures(new TotalPressuresCallback());
    }

    /**
     * Users who cannot control the linked device get an alert and no request is sent; an empty
     * name is ignored without any view update.
     */
    void updateDeviceName(Context context, CharSequence newName) {
        if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
            AlertUtils.showRenterAlert(context);
            return;
        }
        if (!TextUtils.isEmpty(newName)) {
            getView().showUpdatingDeviceName(true);
            // The original CharSequence is kept in the callback so the view can show it once the
            // update succeeds.
            obdenorConsumerLib.updateDeviceName(newName.toString(), new UpdateNameCallback(newName));
        }
    }

    private class UpdateNameCallback extends UpdateDeviceNameCallback {
        private final CharSequence name;
        /**
         * Stays null on success; the runnable uses this to choose between showing the name and
         * showing the error.
         */
        private String error;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showUpdatingDeviceName(false);
                if (error == null) {
                    getView().showName(name.toString());
                } else {
                    getView().showUpdateDeviceNameError(error);
                }
            }
        };

        private UpdateNameCallback(CharSequence name) {
            this.name = name;
        }

        @Override
        public void onUpdateDeviceNameError(String s) {
            uiHandler.eLog(InstallationDetailsPresenter.this, s);
            error = s;
            // Posting moves the view update onto the UI handler's thread; error is assigned before
            // posting so the runnable sees it.
            uiHandler.post(runnable);
        }

        @Override
        public void onUpdateDeviceNameSuccess() {
            uiHandler.dLog(InstallationDetailsPresenter.this, "Device name successfully updated!");
            uiHandler.post(runnable);
        }
    }

    private class InstallationDetailsCallback extends ConnectedDeviceInfoCallback {

        private ConnectedDeviceInfo connectedDeviceInfo;
        private String error;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Closes the dialog opened by loadInstallationDetails on both outcomes; the
                // pressure callback never closes it.
                getView().showLoading(false, 0);
                if (error == null) {
                    // Only reached after onSuccess stored the info, since error stays null only on
                    // that path.
                    final DeviceHardwareInfo hardwareInfo = connectedDeviceInfo.getHardwareInfo();
                    getView().showFirmwareVersion(hardwareInfo.getFirmware());
                    getView().showIpAddress(connectedDeviceInfo.getNetworkInfo().getIp());
                    getView().showMacAddress(hardwareInfo.getMac());
                    getView().showSerialNumber(hardwareInfo.getWarrantyNumber());
                    getView().showStatus(connectedDeviceInfo.getDeviceInfo().getState());
                } else {
                    getView().showLoadingError(error);
                }
            }
        };

        @Override
        public void onError(String s) {
            uiHandler.eLog(InstallationDetailsPresenter.this, s);
            // Assigned before posting so the runnable takes the error branch.
            error = s;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(ConnectedDeviceInfo connectedDeviceInfo) {
            uiHandler.dLog(InstallationDetailsPresenter.this, "connectedDeviceInfo = " + connectedDeviceInfo);
            this.connectedDeviceInfo = connectedDeviceInfo;
            uiHandler.post(runnable);
        }
    }

    /**
     * The library gives the pressures in pascal; they are shown with that unit's decimals.
     */
    private class TotalPressuresCallback extends TotalPressuresCalculatedCallback {

        private TotalPressuresInfo totalPressuresInfo;
        private String error;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    getView().showTotalPressure(pascal(totalPressuresInfo.getPressure()));
                    getView().showExhaustPressure(pascal(totalPressuresInfo.getExhaust()));
                } else {
                    getView().showLoadingError(error);
                }
            }
        };

        /**
         * Formats with the unit's decimal count in the default locale; if that count were 1,
         * 12.345 would give "12.3", or "12,3" where a comma is the separator.
         */
        private String pascal(double pressure) {
            return String.format(Locale.getDefault(), "%." + PressureUnit.PASCAL.getNumberOfDecimals() + "f", pressure);
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(InstallationDetailsPresenter.this, s);
            // On failure the same loading error toast is used as for device info, and neither
            // pressure field changes.
            error = s;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(TotalPressuresInfo totalPressuresInfo) {
            uiHandler.dLog(InstallationDetailsPresenter.this, "totalPressuresInfo = " + totalPressuresInfo);
            this.totalPressuresInfo = totalPressuresInfo;
            uiHandler.post(runnable);
        }
    }
}
