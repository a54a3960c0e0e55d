/*
 * Screen contract driven by the presenter: each method pushes one value, called from posted
 * runnables or directly in the cloud branch.
 */
package com.rensalio.obdenor.feature.settings.network;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;

public interface NetworkConfigurationView extends AvailabilityMvpView {
    /**
     * Turned on before live queries, and turned off on a failure or after the last step.
     */
    void showLoading(boolean isLoading);

    void showDeviceNetworkName(String deviceNetworkName);

    void showHomeNetworkName(String homeNetworkName);

    void showIpAddress(String ipAddress);

    void showLoadingError(String message);

    void showMacAddress(String macAddress);

    void showSignalStrength(SignalStrength signalStrength);

    void showWarrantyNumber(String warrantyNumber);

    void showStatus(NetworkConfigurationStatus networkConfigurationStatus);

    void showConnectionType(ConnectionType connectionType);

    void showNetworkSpeed(NetworkSpeed networkSpeed);

    void showDeviceOnline(boolean isOnline);
}
