/*
 * Holds the last shown error list so the fragment can redraw it; apply replays that list through
 * showErrors.
 */
package com.rensalio.obdenor.feature.support.errors;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.model.device.ErrorWrapper;

import java.util.ArrayList;
import java.util.Collection;

class DeviceErrorsViewState extends BaseMvpViewState<DeviceErrorsView> {

    ArrayList<ErrorWrapper> errors;

    @Override
    public void apply(DeviceErrorsView view, boolean retained) {
        view.showErrors(errors);
    }

    public void setErrors(Collection<ErrorWrapper> errors) {
        // Copied into an ArrayList, the list type that the saved-state helper stores.
        this.errors = CollectionUtils.asArrayList(errors);
    }
}
