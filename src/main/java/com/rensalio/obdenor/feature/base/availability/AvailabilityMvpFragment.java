/*
 * Base fragment that ties a presenter's device-availability monitoring to the fragment's
 * visibility and forwards each availability value to its host. The host context must implement
 * AvailabilityViewListener; it is captured on attach and swapped for a no-op listener on detach.
 * Monitoring starts on resume or when the fragment is shown again, and stops on pause or when it
 * is hidden.
 */
package com.rensalio.obdenor.feature.base.availability;

import android.content.Context;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.DeviceAvailability;

public abstract class AvailabilityMvpFragment<V extends AvailabilityMvpView, P extends BaseMvpPresenter<V> & AvailabilityMvpPresenter<V>>
        extends BaseMvpFragment<V, P>
        implements AvailabilityMvpView {

    /**
     * No-op listener used before attach and after detach, so showDeviceAvailability never needs a
     * null check.
     */
    private final static AvailabilityViewListener dummyViewListener = new AvailabilityViewListener() {
        @Override
        public void deviceAvailabilityChanged(AvailabilityMvpView availabilityMvpView, DeviceAvailability deviceAvailability) {
            // Dummy, do nothing
        }
    };

    private AvailabilityViewListener availabilityViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement AvailabilityViewListener.
        availabilityViewListener = (AvailabilityViewListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startMonitoringDeviceAvailability();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            presenter.stopMonitoringDeviceAvailability();
        } else {
            presenter.startMonitoringDeviceAvailability();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopMonitoringDeviceAvailability();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        availabilityViewListener = dummyViewListener;
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability availability) {
        availabilityViewListener.deviceAvailabilityChanged(this, availability);
    }

}
