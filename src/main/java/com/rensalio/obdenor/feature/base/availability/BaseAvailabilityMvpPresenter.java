/*
 * Presenter base that implements the availability contract by delegating registration to
 * AvailabilityMvpPresenterUtils and passing each delivered value to its view; the final methods
 * keep subclasses from changing that wiring.
 */
package com.rensalio.obdenor.feature.base.availability;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.DeviceAvailability;

public abstract class BaseAvailabilityMvpPresenter<V extends AvailabilityMvpView>
        extends BaseMvpPresenter<V>
        implements AvailabilityMvpPresenter<V> {

    protected BaseAvailabilityMvpPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public final void deviceAvailabilityChanged(DeviceAvailability availability) {
        // Runs from a runnable posted by AvailabilityMvpPresenterUtils, so the view is looked up
        // at delivery time.
        getView().showDeviceAvailability(availability);
    }

    @Override
    public final void startMonitoringDeviceAvailability() {
        AvailabilityMvpPresenterUtils.startMonitoringDeviceAvailability(this);
    }

    @Override
    public final void stopMonitoringDeviceAvailability() {
        AvailabilityMvpPresenterUtils.stopMonitoringDeviceAvailability(this);
    }

}
