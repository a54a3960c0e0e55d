/*
 * Display calls the zone details presenter makes on its screen, on top of the availability and
 * boost views: boost errors, name update progress and errors, and the zone's default name, name
 * and icon.
 */
package com.rensalio.obdenor.feature.base.configurezones.details;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.boost.BoostMvpView;
import com.rensalio.rensonshared.model.device.ZoneType;

public interface ConfigureZoneDetailsView extends AvailabilityMvpView, BoostMvpView {

    /**
     * In the fragment, messageResId is a string resource formatted with error as its argument.
     */
    void showBoostError(int messageResId, String error);

    void showUpdatingName(boolean loading);

    void showUpdateNameError(String error);

    void showDefaultName(ZoneType zoneType);

    void showName(String name);

    void showIcon(ZoneType zoneType);
}
