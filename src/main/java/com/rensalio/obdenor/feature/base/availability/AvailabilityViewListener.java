/*
 * Callback the host context implements to learn which view reported which availability value.
 */
package com.rensalio.obdenor.feature.base.availability;

import com.obdenor.rensonlib.DeviceAvailability;

public interface AvailabilityViewListener {

    void deviceAvailabilityChanged(AvailabilityMvpView view, DeviceAvailability availability);

}
