/*
 * Pairs a room with an integer threshold whose identity comes only from the room: equals and
 * hashCode use the room's id and ignore the threshold, so a hash set keeps one entry per room id
 * whatever the thresholds are.
 */
package com.rensalio.obdenor.model.settings;

import com.rensalio.commons.util.HashCodeUtils;
import com.obdenor.rensonlib.ConstellationRoomInfo;

/**
 * Holds a threshold value for a room.
 */
public class RoomThreshold {

    private ConstellationRoomInfo room;
    private int threshold;

    public RoomThreshold(ConstellationRoomInfo room, int threshold) {
        this.room = room;
        this.threshold = threshold;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RoomThreshold) {
            ConstellationRoomInfo room = ((RoomThreshold) obj).room;

            return room == this.room || room.getId().equals(this.room.getId());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals, which never looks at the threshold either.
        return HashCodeUtils.hash(room.getId());
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public ConstellationRoomInfo getRoom() {
        return room;
    }

}
