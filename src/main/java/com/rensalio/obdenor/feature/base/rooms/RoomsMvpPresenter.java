/*
 * Presenter contract for loading rooms: loadRooms starts a fetch that reports through the given
 * callback, and roomsLoaded or roomsError receive its outcome.
 */
package com.rensalio.obdenor.feature.base.rooms;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

public interface RoomsMvpPresenter<V extends RoomsMvpView> extends MvpPresenter<V> {
    void loadRooms(ConstellationInfoCallback roomsCallback);

    void roomsLoaded(Collection<ConstellationRoomInfo> rooms);

    void roomsError(String error);
}
