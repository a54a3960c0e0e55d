/*
 * Presenter contract for selecting a cloud device, with callbacks for the start, success and
 * failure of that selection.
 */
package com.rensalio.obdenor.feature.base.selectdevice;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.CloudDevice;

public interface SelectDeviceMvpPresenter<V extends SelectDeviceMvpView> extends MvpPresenter<V> {
    void deviceSelectionStarted();

    void deviceSelected(CloudDevice cloudDevice);

    void deviceSelectionFailed();

    /**
     * Called on a background thread by SelectDeviceTask; its result picks deviceSelected or
     * deviceSelectionFailed.
     */
    boolean selectLinkedDevice(CloudDevice cloudDevice);
}
