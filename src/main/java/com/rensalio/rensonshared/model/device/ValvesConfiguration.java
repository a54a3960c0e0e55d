/*
 * Models a device's set of valves together with its door state, country code and measured power
 * and voltage, and converts that model to and from the rensonlib measurement types. The valves
 * live in a TreeSet, so every lookup, position and grouping below walks them in the order that
 * Valve's comparison defines. Subzone handling relies on a zone's first valve coming before its
 * subzones in that order. A new instance starts with seven default valves, while a parcelled one
 * holds exactly what was written. getValveCollections splits the ordered valves into runs, and
 * asMeasurementsInfo turns those runs into room configuration, measurements and offsets.
 */
package com.rensalio.rensonshared.model.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rensalio.commons.util.ParcelUtils;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.MeasurementConstellationItem;
import com.obdenor.rensonlib.MeasurementsInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class ValvesConfiguration implements Parcelable {

    // Default valve count filled in by init; only the no-arg constructor applies it.
    private static final int INITIAL_NUMBER_OF_VALVES = 7;
    // doorsState packs three states into one int: absent, present and closed, and present and
    // open. It is written to the parcel as that raw int.
    private static final int STATE_DOORS_ABSENT = 0;
    private static final int STATE_DOORS_CLOSED = 1;
    private static final int STATE_DOORS_OPEN = 2;
    public static final Parcelable.Creator<ValvesConfiguration> CREATOR =
            new Parcelable.Creator<ValvesConfiguration>() {
                @Override
                public ValvesConfiguration createFromParcel(Parcel source) {
                    return new ValvesConfiguration(source);
                }

                @Override
                public ValvesConfiguration[] newArray(int size) {
                    return new ValvesConfiguration[size];
                }
            };
    private String countryCode;
    // Starts absent, so setDoorsOpen has no effect until setDoorsPresent(true) has been called.
    private int doorsState = STATE_DOORS_ABSENT;
    private boolean loaded;
    private Double measuredPower;
    private Double measuredVoltage;
    // Final and sorted by Valve's comparison; getValves returns this same set object, so callers
    // that change it change this configuration.
    private final Set<Valve> valves;

    public ValvesConfiguration() {
        this.valves = new TreeSet<>();
        init();
    }

    // Reads fields in exactly the order writeToParcel writes them, so a change to one must be
    // mirrored in the other. Unlike the public constructor it does not call init, so an empty
    // collection leaves zero valves.
    private ValvesConfiguration(Parcel source) {
        countryCode = source.readString();
        doorsState = source.readInt();
        loaded = ParcelUtils.readBoolean(source);
        measuredPower = ParcelUtils.readDouble(source);
        measuredVoltage = ParcelUtils.readDouble(source);
        Collection<Valve> list = ParcelUtils.readCollection(source, Valve.class);
        // A null collection from the parcel becomes an empty set, so valves is never null.
        if (list == null) {
            this.valves = new TreeSet<>();
        } else {
            this.valves = new TreeSet<>(list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeInt(doorsState);
        ParcelUtils.writeBoolean(dest, loaded);
        ParcelUtils.writeDouble(dest, measuredPower);
        ParcelUtils.writeDouble(dest, measuredVoltage);
        ParcelUtils.writeCollection(dest, valves);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isDoorsOpen() {
        return doorsState == STATE_DOORS_OPEN;
    }

    // Ignored while doors are absent: from STATE_DOORS_ABSENT, setDoorsOpen(true) leaves the state
    // at 0 and isDoorsOpen stays false.
    public void setDoorsOpen(boolean doorsOpen) {
        if (isDoorsPresent()) {
            doorsState = doorsOpen ? STATE_DOORS_OPEN : STATE_DOORS_CLOSED;
        }
    }

    public boolean isDoorsPresent() {
        return doorsState != STATE_DOORS_ABSENT;
    }

    // Marking the doors present always resets them to closed, even if they were open; marking them
    // absent discards the open or closed state.
    public void setDoorsPresent(boolean doorsPresent) {
        doorsState = doorsPresent ? STATE_DOORS_CLOSED : STATE_DOORS_ABSENT;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Double getMeasuredPower() {
        return measuredPower;
    }

    public void setMeasuredPower(Double measuredPower) {
        this.measuredPower = measuredPower;
    }

    public Double getMeasuredVoltage() {
        return measuredVoltage;
    }

    public void setMeasuredVoltage(Double measuredVoltage) {
        this.measuredVoltage = measuredVoltage;
    }

    public Set<Valve> getValves() {
        return valves;
    }

    /**
     * Converts measurement constellations to Valves, replacing existing ones, and registers
     * each subzone with the first valve of the same index.
     *
     * @param items measurement constellations
     */
    public void addMeasurementConstellations(ArrayList<MeasurementConstellationItem> items) {
        // Each item replaces any valve that is equal to it, or that shares its index but differs
        // in having a collector (see replaceValve).
        for (MeasurementConstellationItem item : items) {
            replaceValve(new Valve(item));
        }
        Valve first = null;
        // Walks the sorted set and treats the first valve seen for each index as that zone's head.
        // Every subzone after it with the same index is registered on that head, including
        // subzones that were already present before this call.
        for (Valve valve : valves) {
            if (first == null || valve.getIndex() != first.getIndex()) {
                // new first valve
                first = valve;
            }
            if (valve.isSubZone()) {
                first.setSubZoneAdded(valve);
            }
        }
    }

    // Creates a subzone with Valve.createNewSubZoneForValve, adds it to the set, registers it on
    // the given valve and returns it. Throws IllegalArgumentException for a null valve or for one
    // whose canAddSubZone is false.
    public Valve addSubZoneForValve(Valve valve) {
        if (valve == null) {
            throw new IllegalArgumentException("Valve can not be null");
        }
        if (!valve.canAddSubZone()) {
            throw new IllegalArgumentException("Valve can not add subzone");
        }
        Valve subZone = Valve.createNewSubZoneForValve(valve);
        valves.add(subZone);
        valve.setSubZoneAdded(subZone);
        return subZone;
    }

    public ArrayList<MeasurementConstellationItem> asMeasurementConstellations() {
        ArrayList<MeasurementConstellationItem> constellations = new ArrayList<>();
        for (Valve valve : valves) {
            constellations.add(valve.asMeasurementConstellation());
        }
        return constellations;
    }

    // Builds the device payload from getValveCollections. Closed collections are skipped entirely,
    // so none of their valves appear in the room list, the measurements or the offsets.
    public MeasurementsInfo asMeasurementsInfo() {
        ArrayList<ConstellationRoomInfo> roomsConfiguration = new ArrayList<>();
        HashMap<String, Double> measurements = new HashMap<>();
        HashMap<String, Double> offsetConfiguration = new HashMap<>();
        for (ValveCollection collection : getValveCollections()) {
            if (collection.isClosed()) {
                continue; // skipping closed collections
            }
            roomsConfiguration.add(collection.asConstellationRoomInfo(true));
            for (int i = 0; i < collection.size(); i++) {
                Valve valve = collection.get(i);
                // Only measured valves contribute a value, keyed by getOutputId(true).
                if (valve.isMeasured()) {
                    measurements.put(valve.getOutputId(true), valve.getMeasuredValue());
                }
            }
            // One offset is recorded per collection, taken from its first valve.
            Valve first = collection.first();
            offsetConfiguration.put(first.getOutputId(true), first.getOffset());
        }
        // Missing power or voltage readings are sent as 0.0 rather than null.
        return new MeasurementsInfo(
                measuredPower != null ? measuredPower : 0d,
                measuredVoltage != null ? measuredVoltage : 0d,
                isDoorsPresent(), isDoorsOpen(),
                roomsConfiguration, measurements, offsetConfiguration);
    }

    // Returns the ids of valves whose error is non-null, in set order; the list is empty when
    // there are none.
    public Collection<String> getErrorValves() {
        List<String> errorValveIds = new ArrayList<>();
        for (Valve valve : valves) {
            if (valve.getError() != null) {
                errorValveIds.add(valve.getId());
            }
        }
        return errorValveIds;
    }

    // Compares by identity, not equals, so an equal but different instance yields -1. Otherwise it
    // returns the zero-based index in iteration order.
    public int getPosition(Valve valve) {
        int position = 0;
        for (Valve aValve : valves) {
            if  (aValve == valve) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * Gets the subzone valve for a specific zone index and subzone index.
     * @param firstIndex zone index
     * @param index subzone index
     * @return null if no subzone valve with this index was found
     */
    public Valve getSubZoneWithIndex(int firstIndex, int index) {
        // Stays -1 until a first valve of firstIndex is reached; getSubZoneAt then sets the
        // subzone index to look for. Later valves of that index are compared against it, so a
        // subzone seen before its first valve cannot match.
        int currentSubZone = -1;
        for (Valve valve : valves) {
            if (valve.getIndex() == firstIndex) {
                if (valve.isFirst()) {
                    currentSubZone = valve.getSubZoneAt(index);
                } else {
                    if (valve.getSubZoneIndex() == currentSubZone) {
                        return valve;
                    }
                }
            }
        }
        return null;
    }

    // Sums getFlowRate over all valves; an empty set gives 0.0.
    public Double getTotalAirflowRate() {
        double total = 0d;
        for (Valve valve : valves) {
            total += valve.getFlowRate();
        }
        return total;
    }

    public Valve getValveAtPosition(int position) {
        // Out-of-range positions return null. Otherwise the loop counts to the position, so
        // position 2 returns the third valve in set order.
        if (position < 0 || position >= valves.size()) {
            return null;
        }

        int i = 0;
        for (Valve valve : valves) {
            if (i == position) {
                return valve;
            }
            i++;
        }

        return null;
    }

    public Set<ValveCollection> getValveCollections() {
        Set<ValveCollection> collections = new TreeSet<>();
        // This local TreeSet shadows the field and collects the current run.
        Collection<Valve> valves = new TreeSet<>();
        for (Valve valve : this.valves) {
            // A new collection starts when a run exists and the next valve is closed, has a
            // collector, or has a different index from the run's first valve. A closed or
            // collector valve therefore always opens its own run. For example, indexes 1, 1, 2
            // with no closed or collector valves give two collections, {1,1} and {2}.
            if (!valves.isEmpty()
                    && (valve.isClosed() || valve.hasCollector()
                    || valve.getIndex() != valves.iterator().next().getIndex())) {
                // start new list of valves
                collections.add(new ValveCollection(valves));
                valves.clear();
            }
            valves.add(valve);
        }
        // Flushes the last run; an empty valve set yields no collections.
        if (!valves.isEmpty()) {
            collections.add(new ValveCollection(valves));
        }
        return collections;
    }

    public int getValveCount() {
        return valves.size();
    }

    // "3.2" looks up the valve with index 3 and collector index 2. "3" or "3." (split drops
    // trailing empty parts) looks up the first non-collector valve with index 3. Non-numeric parts
    // throw NumberFormatException, and no match returns null.
    public Valve getValveWithFullIndex(String fullIndex) {
        String[] split = fullIndex.split("\\.");
        if (split.length > 1 && split[1].length() > 0) {
            return getCollectorValveWithIndex(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        } else {
            return getFirstValveWithIndex(Integer.valueOf(split[0]));
        }
    }

    // Returns the first valve in set order whose getOutputId() equals the argument, or null.
    public Valve getValveWithOutputId(String outputId) {
        for (Valve valve : valves) {
            if (valve.getOutputId().equals(outputId)) {
                return valve;
            }
        }
        return null;
    }

    // Removes the subzone and notifies the zone's first valve. It then renumbers the remaining
    // subzones by looking up subzone 0, 1, 2 and so on with getSubZoneWithIndex, adjusting each
    // one until a lookup finds nothing. Returns that first valve and throws
    // IllegalArgumentException on null.
    public Valve removeSubZone(Valve valve) {
        if (valve == null) {
            throw new IllegalArgumentException("Subzone can not be null");
        }

        Valve first = getFirstValveWithIndex(valve.getIndex());
        valves.remove(valve);
        first.setSubZoneRemoved(valve);
        int currentSubZone = 0;
        Valve subZoneValve;
        while ((subZoneValve = getSubZoneWithIndex(first.getIndex(), currentSubZone)) != null) {
            first.adjustSubZoneIndex(subZoneValve);
            currentSubZone++;
        }
        return first;
    }

    /**
     * Removes a valve from the set and add equivalent replacement.
     */
    public void replaceValve(Valve newValve) {
        if (newValve == null) {
            Log.w("ValvesConfiguration", "Valve not replaced; can not be null");
            return;
        }

        // Removal goes through the iterator so that the set can be changed while it is being
        // walked.
        Iterator<Valve> it = valves.iterator();
        while (it.hasNext()) {
            Valve valve = it.next();
            // Besides equal valves, this drops any valve with the same index whose collector
            // status differs. After the call, no valve of that index differs from the new one in
            // collector status.
            if (valve.equals(newValve)
                    || (valve.getIndex() == newValve.getIndex()
                    && valve.hasCollector() != newValve.hasCollector())) {
                it.remove();
            }
        }
        // The new valve is added after removal because TreeSet.add keeps the existing element when
        // one compares equal. Removing first lets the new instance take the old one's place.
        valves.add(newValve);
    }

    // Clears every valve's measured value to null; other valve fields are kept.
    public void resetMeasuredValues() {
        for (Valve valve : valves) {
            valve.setMeasuredValue(null);
        }
    }

    // Matches only a non-collector valve with the given index that reports isFirst; returns null
    // if there is none.
    private Valve getFirstValveWithIndex(int index) {
        for (Valve valve : valves) {
            if (!valve.hasCollector() && valve.getIndex() == index && valve.isFirst()) {
                return valve;
            }
        }
        return null;
    }

    // Returns the first valve in set order that has both the given index and the given collector
    // index, or null.
    private Valve getCollectorValveWithIndex(int index, int collectorIndex) {
        for (Valve valve : valves) {
            if (valve.getIndex() == index && valve.getCollectorIndex() == collectorIndex) {
                return valve;
            }
        }
        return null;
    }

    private void init() {
        // Grows the set to seven valves, naming each by its future size. On an empty set the full
        // indices are "1" through "7".
        while (valves.size() < ValvesConfiguration.INITIAL_NUMBER_OF_VALVES) {
            Valve valve = new Valve();
            valve.setFullIndex(String.valueOf(valves.size() + 1));
            valves.add(valve);
        }
    }

}
