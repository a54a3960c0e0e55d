/*
 * Keeps the last device errors so they can be shown again when the view is recreated. apply runs
 * the base state first, then sends the stored errors, which may be null, to the view.
 */
package com.rensalio.obdenor.menu;

import com.rensalio.rensonshared.menu.BaseMenuViewState;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

class MenuViewState extends BaseMenuViewState<MenuView> {
    Collection<DeviceGenericError> deviceErrors;

    @Override
    public void apply(MenuView view,
                      boolean retained) {
        super.apply(view, retained);

        view.showDeviceErrors(deviceErrors);
    }

    /**
     * Only stores the reference; the caller's collection is neither copied nor filtered here.
     */
    void setDeviceErrors(Collection<DeviceGenericError> errors) {
        deviceErrors = errors;
    }
}
