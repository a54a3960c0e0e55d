/*
 * Marker view contract for the no-devices screen; it adds no methods to MvpView.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NoDevicesView extends MvpView {
}
