/*
 * Display operations the presenter calls as the reset flow advances, plus the availability and
 * location-permission views it inherits.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpView;

public interface NetworkResetView extends AvailabilityMvpView, LocationPermissionMvpView {
    void showWarrantyNumber(String warrantyNumber);
    /**
     * Called once the phone's connected Wi-Fi SSID equals the device network name.
     */
    void showWifiConnected(String deviceNetworkName);
    /**
     * Receives the SSID reported by the device's access point, not the derived display name.
     */
    void showDeviceNetworkName(String deviceNetworkName);
    void showDisplayDeviceNetworkName(String displayDeviceNetworkName);
}
