/*
 * Contract the icon presenter uses to drive its screen: the icon list and selection, the updating
 * state, update errors and the refreshed room, plus the room-loading callbacks inherited from
 * RoomsMvpView.
 */
package com.rensalio.obdenor.feature.base.configurezones.icon;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpView;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

public interface ConfigureZoneIconView extends AvailabilityMvpView, RoomsMvpView {

    void showIcons(Collection<ZoneType> types);

    void showSelectedIcon(ZoneType type);

    void showIconUpdateError(String error);

    void showUpdatingIcon(boolean isUpdating);

    void showIconUpdated(ConstellationRoomInfo zone);
}
