/*
 * View contract that exposes the result fragment's two failure flags.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface AddDeviceResultView extends MvpView {

    boolean isDeviceNotAdded();

    boolean isDeviceNotCalibrated();
}
