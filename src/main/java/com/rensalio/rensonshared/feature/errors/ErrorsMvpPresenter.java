/*
 * Presenter contract for fetching a device's errors: loadDeviceErrors starts the request with a
 * callback, and the other two methods receive the error list or an error message.
 */
package com.rensalio.rensonshared.feature.errors;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.DeviceErrorsCallback;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public interface ErrorsMvpPresenter<V extends ErrorsMvpView> extends MvpPresenter<V> {

    void loadDeviceErrors(DeviceErrorsCallback callback);

    void deviceErrorsLoaded(Collection<DeviceGenericError> deviceErrors);

    void deviceErrorsFailed(String error);

}
