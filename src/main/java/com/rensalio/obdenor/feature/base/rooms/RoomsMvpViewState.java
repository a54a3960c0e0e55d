/*
 * Remembers the last shown room collection so it can be saved with Icepick and shown again by
 * apply when the view is reattached.
 */
package com.rensalio.obdenor.feature.base.rooms;

import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.obdenor.model.bundler.ConstellationRoomInfosBundler;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import icepick.State;

import java.util.Collection;

public abstract class RoomsMvpViewState<V extends RoomsMvpView> extends BaseMvpViewState<V> {
    @State(ConstellationRoomInfosBundler.class)
    Collection<ConstellationRoomInfo> rooms;

    @Override
    public void apply(V view, boolean retained) {
        // Going through showRooms also stores the same collection back into this state.
        view.showRooms(rooms);
    }

    void setRooms(Collection<ConstellationRoomInfo> rooms) {
        this.rooms = rooms;
    }
}
