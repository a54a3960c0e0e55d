/*
 * Calls the presenter makes on the errors screen: show the wrapped errors, and report a refresh
 * success or a failure with its error text.
 */
package com.rensalio.obdenor.feature.support.errors;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.rensonshared.model.device.ErrorWrapper;

import java.util.Collection;

public interface DeviceErrorsView extends AvailabilityMvpView {
    void showErrors(Collection<ErrorWrapper> errors);

    void showRefreshDeviceSuccess();

    void showRefreshDeviceFailure(String error);
}
