/*
 * View contract that shows either the loaded device errors or the failure message.
 */
package com.rensalio.rensonshared.feature.errors;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public interface ErrorsMvpView extends MvpView {

    void showDeviceErrors(Collection<DeviceGenericError> deviceErrors);

    void showDeviceErrorsFailed(String error);

}
