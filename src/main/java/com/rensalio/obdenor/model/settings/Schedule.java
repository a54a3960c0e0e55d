/*
 * Describes a weekly schedule as seven day flags plus time blocks held in a TreeSet, so blocks
 * stay in minute order and a block at a minute already present is not added again. Instances
 * travel between Android components as Parcelables: writeToParcel writes the day array and then
 * the block collection, and the private Parcel constructor reads them back in that same order.
 */
package com.rensalio.obdenor.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.util.HashCodeUtils;
import com.rensalio.commons.util.ParcelUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class Schedule implements Comparable<Schedule>, Parcelable {

    public boolean[] selectedDays;
    public Set<TimeBlock> timeBlocks;

    public Schedule() {
        selectedDays = new boolean[7];
        timeBlocks = new TreeSet<>();
    }

    public Schedule(boolean[] selectedDays, Collection<TimeBlock> timeBlocks) {
        this();
        // Copies into the fresh seven-slot array instead of keeping the caller's array; an input
        // longer than seven makes arraycopy throw, and a shorter one leaves the remaining days
        // false.
        System.arraycopy(selectedDays, 0, this.selectedDays, 0, selectedDays.length);
        this.timeBlocks.addAll(timeBlocks);
    }

    private Schedule(Parcel in) {
        this();
        // Fills the existing seven-slot array, so the array that was written must have the same
        // length.
        in.readBooleanArray(selectedDays);

        Collection<TimeBlock> timeBlocks = ParcelUtils.readCollection(in, TimeBlock.class);
        if (timeBlocks != null) {
            this.timeBlocks.addAll(timeBlocks);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Schedule) {
            Schedule other = (Schedule) obj;

            return Arrays.equals(other.selectedDays, selectedDays) && other.timeBlocks.equals(timeBlocks);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(selectedDays, timeBlocks);
    }

    @Override
    public int compareTo(Schedule other) {
        // Orders by day flags only and ignores time blocks; comparing other against this puts
        // selected days first, so {true,false,...} sorts before {false,true,...}.
        int result = Integer.valueOf(other.selectedDays.length).compareTo(selectedDays.length);

        for (int i = 0; i < selectedDays.length && result == 0; i++) {
            result = Boolean.valueOf(other.selectedDays[i]).compareTo(selectedDays[i]);
        }

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(selectedDays);
        ParcelUtils.writeCollection(dest, timeBlocks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

}
