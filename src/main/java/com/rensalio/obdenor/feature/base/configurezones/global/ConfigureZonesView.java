/*
 * A view contract that combines availability, boost and room display callbacks and adds an error
 * message for a failed boost change.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.boost.BoostMvpView;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpView;

public interface ConfigureZonesView extends AvailabilityMvpView, BoostMvpView, RoomsMvpView {

    void showChangeBoostError(String error);

}
