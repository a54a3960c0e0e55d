/*
 * Contract for the support screen's view: it combines availability and base support view behaviour
 * and adds a way to show a count of device errors.
 */
package com.rensalio.obdenor.feature.support.global;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.rensonshared.feature.support.global.BaseSupportView;

public interface SupportView extends AvailabilityMvpView, BaseSupportView {
    void showNumberOfDeviceErrors(int count);
}
