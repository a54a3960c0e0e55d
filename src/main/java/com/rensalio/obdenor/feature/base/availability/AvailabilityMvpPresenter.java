/*
 * Contract for presenters that receive device availability updates and register or unregister for
 * them as their view becomes visible or hidden.
 */
package com.rensalio.obdenor.feature.base.availability;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.DeviceAvailability;

public interface AvailabilityMvpPresenter<V extends AvailabilityMvpView> extends MvpPresenter<V> {

    void deviceAvailabilityChanged(DeviceAvailability availability);

    void startMonitoringDeviceAvailability();

    void stopMonitoringDeviceAvailability();

}
