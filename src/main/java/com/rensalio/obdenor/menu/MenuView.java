/*
 * View contract for the menu: on top of the inherited menu, errors and device-selection contracts,
 * it adds three callbacks that MenuPresenter fires on linked-device changes and when demo mode
 * ends.
 */
package com.rensalio.obdenor.menu;

import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpView;
import com.rensalio.rensonshared.feature.errors.ErrorsMvpView;
import com.rensalio.rensonshared.menu.BaseMenuView;

interface MenuView extends BaseMenuView, ErrorsMvpView, SelectDeviceMvpView {
    void linkedDevicesEmpty();

    void linkedDevicesUpdated();

    void demoModeEnded();
}
