/*
 * Holds a set of valves sorted by Valve.compareTo and turns them into a ConstellationRoomInfo. Its
 * room-level fields come from the first valve, and its sub-zone list covers every valve once there
 * is more than one. Valves with equal position indices collapse into one entry. Most accessors go
 * through first(), which requires a non-empty set, and parceling writes just the valve collection.
 */
package com.rensalio.rensonshared.model.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rensalio.commons.util.HashCodeUtils;
import com.rensalio.commons.util.ParcelUtils;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ConstellationRoomSubZone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class ValveCollection implements Comparable<ValveCollection>, Parcelable {
    public static final Parcelable.Creator<ValveCollection> CREATOR = new Parcelable.Creator<ValveCollection>() {
        @Override
        public ValveCollection createFromParcel(Parcel source) {
            return new ValveCollection(source);
        }

        @Override
        public ValveCollection[] newArray(int size) {
            return new ValveCollection[size];
        }
    };

    /**
     * Ordered by index, then sub-zone, then collector, so a parent sorts ahead of sub-zones that
     * share its index.
     */
    @NonNull private final Set<Valve> valves;

    public ValveCollection(@NonNull Collection<Valve> valves) {
        // Copies into a new TreeSet, dropping valves with duplicate positions; later changes to
        // the caller's collection are not seen.
        this.valves = new TreeSet<>(valves);
    }

    private ValveCollection(Parcel in) {
        // A null collection from the parcel yields an empty set, on which first() and the methods
        // using it throw.
        Collection<Valve> valves = ParcelUtils.readCollection(in, Valve.class);
        if (valves == null) {
            this.valves = new TreeSet<>();
        }
        else {
            this.valves = new TreeSet<>(valves);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ValveCollection) {
            ValveCollection v = (ValveCollection) o;
            return v.valves.equals(valves);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(valves);
    }

    @Override
    public int compareTo(@NonNull ValveCollection another) {
        // Compares element by element in set order; when one set is a prefix of the other, the
        // longer one sorts after it, so {1,2} against {1} gives 1.
        final Iterator<Valve> first = valves.iterator();
        final Iterator<Valve> second = another.valves.iterator();

        while (first.hasNext() && second.hasNext()) {
            int result = first.next().compareTo(second.next());
            if (result != 0) {
                return result;
            }
        }

        if (first.hasNext()) {
            return 1;
        }
        else if (second.hasNext()) {
            return -1;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(dest, valves);
    }

    public ConstellationRoomInfo asConstellationRoomInfo(boolean includeNames) {
        // Names are replaced by an empty string when includeNames is false. An empty collection
        // throws NoSuchElementException here.
        Valve v = first();
        return new ConstellationRoomInfo(
                includeNames ? v.getName() : "",
                v.getId(),
                v.getZoneType().getRensonlibEquivalent(),
                v.getControlType(),
                v.getFullIndex(),
                v.getFlowRate(),
                getSubZones(includeNames),
                v.getIndex(),
                v.getOffset(),
                v.getZoneIcon().getRensonlibEquivalent()
        );
    }

    public boolean contains(Valve valve) {
        return valves.contains(valve);
    }

    @NonNull
    public Valve first() {
        // Iterator.next on an empty set throws NoSuchElementException.
        return valves.iterator().next();
    }

    @Nullable
    public Valve get(int position) {
        // Walks the set in order, so the cost grows with position; a negative or too-large
        // position gives null.
        int i = 0;
        for (Valve valve : valves) {
            if (i == position) {
                return valve;
            }
            i++;
        }
        return null;
    }

    public String getFullIndex() {
        return first().getFullIndex();
    }

    public double getMinimumOffset(double controlStep) {
        // Uses the flow rates of all valves summed: step -10 with rates 3 and 4 gives max(-10, -7)
        // = -7.
        double flowRate = 0;
        for (Valve valve : valves) {
            flowRate += valve.getFlowRate();
        }
        return Math.max(controlStep, -flowRate);
    }

    public boolean hasSubZones() {
        // Counts members rather than asking each Valve.hasSubZones, so any second valve counts.
        return valves.size() > 1;
    }

    public boolean isClosed() {
        return first().isClosed();
    }

    public boolean isMeasured() {
        // True only when every valve has a measured value; an empty set also gives true.
        for (Valve valve : valves) {
            if (!valve.isMeasured()) {
                return false;
            }
        }
        return true;
    }

    public void retainValvesNeedingAdjustments() {
        // Removes through the iterator to change the set while walking it; afterwards first() may
        // return another valve, or throw if none remain.
        Iterator<Valve> it = valves.iterator();
        while (it.hasNext()) {
            Valve v = it.next();
            if (!v.needsAdjustment()) {
                it.remove();
            }
        }
    }

    public int size() {
        return valves.size();
    }

    @NonNull
    private ArrayList<ConstellationRoomSubZone> getSubZones(boolean includeNames) {
        // Returns an empty list for a single valve; otherwise there is one entry per valve,
        // including the first.
        ArrayList<ConstellationRoomSubZone> subZones = new ArrayList<>();
        if (!hasSubZones()) {
            return subZones;
        }

        for (Valve valve : valves) {
            subZones.add(new ConstellationRoomSubZone(
                    includeNames ? valve.getName() : "",
                    valve.getZoneType().getRensonlibEquivalent(),
                    valve.getFlowRate(),
                    valve.getIndex()
            ));
        }
        return subZones;
    }
}
