/*
 * Error details presenter that also starts and stops device availability monitoring through
 * AvailabilityMvpPresenterUtils, and passes each change to its view.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.errors.details.BaseErrorDetailsPresenter;
import com.obdenor.rensonlib.DeviceAvailability;

import javax.inject.Inject;

class ErrorDetailsPresenter extends BaseErrorDetailsPresenter<ErrorDetailsView>
    implements AvailabilityMvpPresenter<ErrorDetailsView> {

  @Inject
  ErrorDetailsPresenter() {
    // Hands the view interface class to the base presenter.
    super(ErrorDetailsView.class);
  }

  @Override
  public void deviceAvailabilityChanged(DeviceAvailability deviceAvailability) {
    // The change goes straight to the view, and ErrorDetailsFragment relays it to its host. The
    // fragment stops monitoring on pause and when hidden.
    getView().showDeviceAvailability(deviceAvailability);
  }

  @Override
  public void startMonitoringDeviceAvailability() {
    AvailabilityMvpPresenterUtils.startMonitoringDeviceAvailability(this);
  }

  @Override
  public void stopMonitoringDeviceAvailability() {
    AvailabilityMvpPresenterUtils.stopMonitoringDeviceAvailability(this);
  }
}
