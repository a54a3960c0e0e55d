/*
 * Lists the display operations the presenter drives: device fields, formatted pressures, loading
 * state and error messages, on top of the base availability view.
 */
package com.rensalio.obdenor.feature.settings.installation;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.rensonshared.model.device.ProductFamily;
import com.obdenor.rensonlib.DeviceState;

public interface InstallationDetailsView extends AvailabilityMvpView {

    void showDeviceType(ProductFamily productFamily);

    void showExhaustPressure(String exhaustPressure);

    void showFirmwareVersion(String firmwareVersion);

    void showIpAddress(String ipAddress);

    /**
     * textId is only used when show is true; callers pass 0 when hiding.
     */
    void showLoading(boolean show, int textId);

    /**
     * Shared by both the device info and pressure requests, so one screen load can produce two
     * error messages.
     */
    void showLoadingError(String error);

    void showMacAddress(String macAddress);

    void showName(String name);

    void showSerialNumber(String serialNumber);

    void showStatus(DeviceState status);

    void showTotalPressure(String totalPressure);

    void showUpdateDeviceNameError(String error);

    /**
     * true opens the renaming loading state and false closes it, whatever the outcome of the
     * rename.
     */
    void showUpdatingDeviceName(boolean updating);

}
