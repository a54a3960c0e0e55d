/*
 * View contract for displaying a device availability value pushed by an availability presenter.
 */
package com.rensalio.obdenor.feature.base.availability;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.DeviceAvailability;

public interface AvailabilityMvpView extends MvpView {

    void showDeviceAvailability(DeviceAvailability deviceAvailability);

}
