/*
 * Holds no logic beyond passing NoDevicesView.class to BaseMvpPresenter; its injectable
 * constructor lets Dagger create it.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import com.rensalio.mvp.presenter.BaseMvpPresenter;

import javax.inject.Inject;

class NoDevicesPresenter extends BaseMvpPresenter<NoDevicesView> {

    @Inject
    NoDevicesPresenter() {
        super(NoDevicesView.class);
    }
}
