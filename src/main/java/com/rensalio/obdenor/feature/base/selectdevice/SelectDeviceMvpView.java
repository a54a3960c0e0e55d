/*
 * View contract for device selection: shows either the selected cloud device or a selection
 * failure.
 */
package com.rensalio.obdenor.feature.base.selectdevice;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.CloudDevice;

public interface SelectDeviceMvpView extends MvpView {
    void showDeviceSelected(CloudDevice cloudDevice);

    void showDeviceSelectionFailed();
}
