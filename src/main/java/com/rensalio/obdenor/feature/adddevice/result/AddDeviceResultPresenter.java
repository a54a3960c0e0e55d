/*
 * Injectable presenter for the result screen that adds nothing beyond passing its view type to the
 * base class.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import com.rensalio.mvp.presenter.BaseMvpPresenter;

import javax.inject.Inject;

class AddDeviceResultPresenter extends BaseMvpPresenter<AddDeviceResultView> {

    @Inject
    AddDeviceResultPresenter() {
        super(AddDeviceResultView.class);
    }
}
