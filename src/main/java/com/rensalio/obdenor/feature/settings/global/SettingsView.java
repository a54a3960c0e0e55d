/*
 * Screen operations the settings presenter calls to show the linked devices, the notifications
 * toggle, and restart progress, errors and completion, on top of the availability and base
 * settings views.
 */
package com.rensalio.obdenor.feature.settings.global;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.rensonshared.feature.settings.BaseSettingsView;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

public interface SettingsView extends AvailabilityMvpView, BaseSettingsView {

    void showDevice(CloudDevice device);

    void showDevices(Collection<CloudDevice> devices);

    void showNotificationsEnabled(boolean enabled);

    void showRestartingDevice(boolean enabled);

    void showRestartDeviceError(String error);

    void showDeviceRestarted();
}
