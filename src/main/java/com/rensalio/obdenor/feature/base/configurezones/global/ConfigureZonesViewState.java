/*
 * Keeps the ids of boosting rooms for the zones screen, and every access synchronizes on that set.
 * apply replays each id to the view as boosting. On save the live set is copied into the Icepick
 * field statefulBoostingRooms, and on restore it is copied back, so only the copy is persisted.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpViewState;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import icepick.State;

import java.util.TreeSet;

/* package */ class ConfigureZonesViewState<V extends ConfigureZonesView>
        extends RoomsMvpViewState<V> {

    /**
     * Final because it is the lock object as well as the data.
     */
    final TreeSet<String> boostingRooms = new TreeSet<>();
    @State TreeSet<String> statefulBoostingRooms = new TreeSet<>();

    @Override
    public void apply(V view, boolean retained) {
        // Only rooms in the set are reported, each as boosting; other rows keep whatever state the
        // view already shows.
        synchronized (boostingRooms) {
            for (String roomId : boostingRooms) {
                view.showBoosting(roomId, true);
            }
        }
    }

    @Override
    public RestorableViewState<V> restoreInstanceState(Bundle in) {
        RestorableViewState<V> viewState = super.restoreInstanceState(in);
        // The copy runs after the superclass restore returns and replaces the live set's contents
        // completely.
        synchronized (boostingRooms) {
            boostingRooms.clear();
            boostingRooms.addAll(statefulBoostingRooms);
        }
        return viewState;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // The snapshot is taken before super.saveInstanceState, so the saved field holds the
        // current set.
        synchronized (boostingRooms) {
            statefulBoostingRooms.clear();
            statefulBoostingRooms.addAll(boostingRooms);
        }
        super.saveInstanceState(out);
    }

    void setBoostingZone(String roomId, boolean boosting) {
        synchronized (boostingRooms) {
            if (boosting)
                boostingRooms.add(roomId);
            else
                boostingRooms.remove(roomId);
        }
    }

    boolean isBoosting(ConstellationRoomInfo room) {
        synchronized (boostingRooms) {
            // Membership is by room id, so different room objects with the same id give the same
            // answer.
            return boostingRooms.contains(room.getId());
        }
    }

}
