package com.rensalio.obdenor.feature.base.rooms;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

/**
 * View side of the rooms screen: receives the room list, the loading flag and error messages.
 */
public interface RoomsMvpView extends MvpView {
    void showRooms(Collection<ConstellationRoomInfo> rooms);

    void showLoadingRooms(boolean loadingRooms);

    void showRoomsError(String error);
}
