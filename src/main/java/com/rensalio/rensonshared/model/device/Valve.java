/*
 * Models one valve output: its position (index, collector index, sub-zone index), control state,
 * flow figures and measurement results. It converts to and from a MeasurementConstellationItem
 * through a compact output id string such as "1.3" or "2[1]". Equality, hashing and ordering use
 * only the three position indices, so two valves at the same position count as one set element. A
 * first valve records up to four extra sub-zones in a small array, which package-level helpers
 * create, register, remove and renumber. Parcel reading and writing follow one fixed field order.
 */
package com.rensalio.rensonshared.model.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.rensalio.commons.util.HashCodeUtils;
import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.ControlType;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.ErrorDescription;
import com.obdenor.rensonlib.MeasurementConstellationItem;
import com.obdenor.rensonlib.MeasurementConstellationItemState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@SuppressWarnings("unused")
public class Valve implements Comparable<Valve>, Parcelable {

    /**
     * Android uses this to rebuild a Valve from a parcel through the private Parcel constructor.
     */
    public static final Parcelable.Creator<Valve> CREATOR = new Parcelable.Creator<Valve>() {
        @Override
        public Valve createFromParcel(Parcel source) {
            return new Valve(source);
        }

        @Override
        public Valve[] newArray(int size) {
            return new Valve[size];
        }
    };

    /**
     * Length of subZones, so a valve records at most four extra sub-zones; canAddSubZone returns
     * false once every slot is non-zero.
     */
    private static final int MAX_NUMBER_OF_EXTRA_SUBZONES_ALLOWED = 4;
    /**
     * Codes 0, 1 and 2 map to CLOSED, AUTOMATIC and MANUAL in getControlType; any other stored
     * value maps to UNKNOWN.
     */
    private static final int STATE_CLOSED = 0;
    private static final int STATE_AUTOMATIC = STATE_CLOSED + 1;
    private static final int STATE_MANUAL = STATE_AUTOMATIC + 1;

    private String id;
    /**
     * Zero means no collector; hasCollector, getFullIndex and the output id all rely on that.
     */
    private int collectorIndex;

    @Nullable
    private ErrorWrapper error;

    /**
     * Kept as a primitive, so setFlowRate ignores a null argument and keeps the old rate.
     */
    private double flowRate;
    private int index;

    /**
     * Null means not measured; isMeasured tests exactly this.
     */
    @Nullable
    private Double measuredValue;
    private String name;
    private double offset;
    private double pressure;

    /**
     * A non-null value makes needsAdjustment true, and
     * ValveCollection.retainValvesNeedingAdjustments keeps only such valves.
     */
    @Nullable
    private Double proposedValue;

    private int state = STATE_CLOSED;
    /**
     * Zero marks the first valve of a zone; values above zero mark its sub-zones.
     */
    private int subZoneIndex;
    /**
     * Each slot holds the index of one of this valve's sub-zones, with 0 meaning empty; slots are
     * not sorted and may have gaps.
     */
    private int[] subZones = new int[MAX_NUMBER_OF_EXTRA_SUBZONES_ALLOWED];
    private ZoneType zoneIcon = ZoneType.UNKNOWN;
    private ZoneType zoneType = ZoneType.UNKNOWN;

    /**
     * Placeholder assigned when an item reports the ERROR state, because the item carries no error
     * details.
     */
    @NonNull
    private final ErrorWrapper dummyError =
            new ErrorWrapper(new ErrorDescription(
                    DeviceErrorSeverity.UNKNOWN,
                    "",
                    "",
                    new ArrayList<>(),
                    ""
            ));

    public Valve() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. readIntArray fills the existing four-slot array, so the written array
     * must have the same length.
     */
    private Valve(Parcel in) {
        this.id = in.readString();
        this.collectorIndex = in.readInt();
        this.error = ParcelUtils.readParcelable(in, ErrorWrapper.class);
        this.flowRate = in.readDouble();
        this.index = in.readInt();
        this.measuredValue = ParcelUtils.readDouble(in);
        this.name = in.readString();
        this.offset = in.readDouble();
        this.pressure = in.readDouble();
        this.proposedValue = ParcelUtils.readDouble(in);
        this.state = in.readInt();
        this.subZoneIndex = in.readInt();
        in.readIntArray(this.subZones);
        this.zoneIcon = ParcelUtils.readEnum(in, ZoneType.class);
        this.zoneType = ParcelUtils.readEnum(in, ZoneType.class);
    }

    /**
     * Sets the error flag, index and state from the item, then parses the output id last, so it
     * can override them. For example, control type MANUAL with output id "2" ends AUTOMATIC with
     * index 2, and an empty id ends CLOSED.
     */
    public Valve(@NonNull MeasurementConstellationItem item) {
        if (item.getState() == MeasurementConstellationItemState.ERROR) {
            this.error = dummyError;
        }
        index = item.getOpening();
        switch (item.getControlType()) {
            case AUTOMATIC:
                this.state = STATE_AUTOMATIC;
                break;
            case MANUAL:
                this.state = STATE_MANUAL;
                break;
            default:
                this.state = STATE_CLOSED;
                break;
        }
        new OutputIdSerializer().setOutputId(this, item.getOutputId());
    }

    /**
     * Name, state and readings are ignored, so sets treat two valves at the same position as
     * duplicates.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof Valve) {
            Valve v = (Valve) other;
            return v.index == index && v.subZoneIndex == subZoneIndex && v.collectorIndex == collectorIndex;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(index, subZoneIndex, collectorIndex);
    }

    /**
     * Compares index, then subZoneIndex, then collectorIndex, which agrees with equals as the
     * TreeSet in ValveCollection needs. For example, (1,0,0) < (1,1,0) < (2,0,0).
     */
    @Override
    public int compareTo(@NonNull Valve another) {
        int result = Integer.valueOf(index).compareTo(another.index);
        if (result != 0) return result;

        result = Integer.valueOf(subZoneIndex).compareTo(another.subZoneIndex);
        if (result != 0) return result;

        result = Integer.valueOf(collectorIndex).compareTo(another.collectorIndex);
        if (result != 0) return result;

        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.collectorIndex);
        ParcelUtils.writeParcelable(dest, this.error, flags);
        dest.writeDouble(this.flowRate);
        dest.writeInt(this.index);
        ParcelUtils.writeDouble(dest, this.measuredValue);
        dest.writeString(this.name);
        dest.writeDouble(this.offset);
        dest.writeDouble(this.pressure);
        ParcelUtils.writeDouble(dest, this.proposedValue);
        dest.writeInt(this.state);
        dest.writeInt(this.subZoneIndex);
        dest.writeIntArray(this.subZones);
        ParcelUtils.writeEnum(dest, this.zoneIcon);
        ParcelUtils.writeEnum(dest, this.zoneType);
    }

    @NonNull
    public String getId() {
        return ObdenorLibUtils.nonNullString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCollectorIndex() {
        return collectorIndex;
    }

    @Nullable
    public ErrorWrapper getError() {
        return error;
    }

    public void setError(@Nullable ErrorWrapper error) {
        this.error = error;
    }

    public double getFlowRate() {
        return flowRate;
    }

    /**
     * The boxed parameter lets a null pass through unchanged: the previous rate is kept.
     */
    public void setFlowRate(Double flowRate) {
        if (flowRate != null) {
            this.flowRate = flowRate;
        }
    }

    public int getIndex() {
        return index;
    }

    @Nullable
    public Double getMeasuredValue() {
        return measuredValue;
    }

    public void setMeasuredValue(@Nullable Double measuredValue) {
        this.measuredValue = measuredValue;
    }

    @NonNull
    public String getName() {
        return ObdenorLibUtils.nonNullString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    @Nullable
    public Double getProposedValue() {
        return proposedValue;
    }

    public void setProposedValue(@Nullable Double proposedValue) {
        this.proposedValue = proposedValue;
    }

    public int getSubZoneIndex() {
        return subZoneIndex;
    }

    @NonNull
    public ZoneType getZoneIcon() {
        return zoneIcon;
    }

    public void setZoneIcon(@NonNull ZoneType zoneIcon) {
        this.zoneIcon = zoneIcon;
    }

    @NonNull
    public ZoneType getZoneType() {
        return zoneType;
    }

    public void setZoneType(@NonNull ZoneType zoneType) {
        this.zoneType = zoneType;
    }

    public boolean canAddSubZone() {
        // Only a manual or automatic first valve without a collector can gain a sub-zone, and only
        // while one of its four slots is still 0.
        if (isClosed() || hasCollector() || subZoneIndex != 0) return false;
        for (int subZone : subZones) {
            if (subZone == 0) {
                return true;
            }
        }
        return false;
    }

    public String getFullIndex() {
        // Index 2 with collector 3 gives "2.3"; collector 0 gives "2". Digits are formatted in the
        // default locale.
        if (hasCollector()) {
            return String.format(Locale.getDefault(), "%d.%d", index, collectorIndex);
        } else {
            return String.valueOf(index);
        }
    }

    @NonNull
    public String getOutputId() {
        return getOutputId(false);
    }

    @NonNull
    public String getOutputId(boolean forceIndex) {
        return new OutputIdSerializer().getOutputId(this, forceIndex);
    }

    public double getMinimumOffset(double controlStep) {
        // Returns the larger of the step and the negated flow rate; for example, step -5 with flow
        // rate 3 gives -3.
        return Math.max(controlStep, -flowRate);
    }

    public boolean hasCollector() {
        return collectorIndex != 0;
    }

    public boolean hasSubZones() {
        for (int subZone : subZones) {
            if (subZone != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isAutomatic() {
        return state == STATE_AUTOMATIC;
    }

    public boolean isClosed() {
        return state == STATE_CLOSED;
    }

    public boolean isFirst() {
        // Also true for a valve that never had sub-zones, not only for a parent.
        return subZoneIndex == 0;
    }

    public boolean isManual() {
        return state == STATE_MANUAL;
    }

    public boolean isMeasured() {
        return measuredValue != null;
    }

    public boolean isSubZone() {
        return subZoneIndex != 0;
    }

    public boolean needsAdjustment() {
        return proposedValue != null;
    }

    public void setAutomatic() {
        state = STATE_AUTOMATIC;
    }

    public void setClosed() {
        state = STATE_CLOSED;
    }

    public void setFullIndex(@NonNull String fullIndex) {
        // Parses the "index.collector" form that getFullIndex produces; "2.3" sets index 2 and
        // collector 3. For "2" or "2." collectorIndex keeps its old value, and a non-numeric part
        // throws NumberFormatException.
        String[] arr = fullIndex.split("\\.");

        index = Integer.valueOf(arr[0]);
        if (arr.length > 1 && arr[1].length() > 0) {
            collectorIndex = Integer.valueOf(arr[1]);
        }
    }

    public void setManual() {
        state = STATE_MANUAL;
    }

    @NonNull
    /* package-local */ static Valve createNewSubZoneForValve(@NonNull Valve v) {
        // The new sub-zone takes the next index above the highest recorded one: slots {1,3,0,0}
        // give 4, and all empty give 1. The parent's collector index, offset and readings are not
        // copied, and the caller must still register it with setSubZoneAdded.
        Valve sub = new Valve();
        sub.subZoneIndex = 1;

        for (int subZone : v.subZones) {
            sub.subZoneIndex = Math.max(sub.subZoneIndex, subZone + 1);
        }

        sub.id = v.id;
        sub.name = v.name;
        sub.index = v.index;
        sub.state = v.state;
        sub.zoneIcon = v.zoneIcon;
        sub.zoneType = v.zoneType;
        sub.flowRate = v.flowRate;
        return sub;
    }

    /**
     * Fills the first empty sub zone slot with the next free sub zone index. If the given valve's
     * sub zone index is found after that slot, its slot is cleared and the valve takes the new index.
     */
    /* package-local */ void adjustSubZoneIndex(Valve other) {
        // max covers only slots seen before the first empty one. For example, {1,0,3,0} with other
        // at 3 fills slot 1 with 2, then clears slot 2 and gives other index 2, ending at
        // {1,2,0,0}.
        int empty = -1;
        int max = 0;

        for (int i = 0; i < subZones.length; i++) {
            if (subZones[i] == 0) {
                if (empty == -1) {
                    subZones[i] = max + 1;
                    empty = i;
                }
            }
            else {
                max = Math.max(max, subZones[i]);

                if (subZones[i] == other.subZoneIndex) {
                    // If other's index sits before any empty slot, the loop stops with nothing
                    // changed. If it is not found, only the empty-slot fill happens.
                    if (empty != -1) {
                        subZones[i] = 0;
                        other.subZoneIndex = subZones[empty];
                    }
                    break;
                }
            }
        }
    }

    /* package-local */ MeasurementConstellationItem asMeasurementConstellation() {
        // Only whether an error is present is passed, not its details; index and output id are the
        // inverse of what the item constructor reads.
        return new MeasurementConstellationItem(
                error == null ?
                        MeasurementConstellationItemState.NO_ERROR :
                        MeasurementConstellationItemState.ERROR,
                getControlType(),
                index,
                getOutputId()
        );
    }

    /* package-local */ ControlType getControlType() {
        switch (state) {
            case STATE_AUTOMATIC:
                return ControlType.AUTOMATIC;
            case STATE_MANUAL:
                return ControlType.MANUAL;
            case STATE_CLOSED:
                return ControlType.CLOSED;
            default:
                return ControlType.UNKNOWN;
        }
    }

    /* package-local */ int getSubZoneAt(int index) {
        // Returns the first non-zero slot at or after the given position, skipping gaps. With
        // {0,2,0,3}, position 0 gives 2 and position 2 gives 3; an out-of-range position or no
        // later value gives 0.
        int result = 0;
        while (result == 0 && index >= 0 && index < subZones.length) {
            result = subZones[index++];
        }
        return result;
    }

    /* package-local */ void setSubZoneAdded(@NonNull Valve subZone) {
        // Writes into the first empty slot without checking for duplicates; when all four slots
        // are taken nothing is recorded.
        for (int i = 0; i < subZones.length; i++) {
            if (subZones[i] == 0) {
                subZones[i] = subZone.subZoneIndex;
                return;
            }
        }
    }

    /* package-local */ void setSubZoneRemoved(@NonNull Valve subZone) {
        // Clears only the first matching slot and leaves a gap instead of shifting later slots,
        // which getSubZoneAt skips over.
        for (int i = 0; i < subZones.length; i++) {
            if (subZones[i] == subZone.subZoneIndex) {
                subZones[i] = 0;
                return;
            }
        }
    }

    /* package-local */ static class OutputIdSerializer {
        @NonNull
        /* package-local */ String getOutputId(@NonNull Valve v, boolean forceIndex) {
            StringBuilder builder = new StringBuilder();

            // Automatic or forced writes the index, manual writes 0 in its place, and closed or
            // unknown states return an empty id with no suffix. For example, automatic index 1
            // with collector 3 gives "1.3", and a manual parent with sub-zones gives "0[0]".
            if (forceIndex || v.isAutomatic()) {
                builder.append(v.index);
            }
            else if (v.isClosed()) {
                return builder.toString();
            }
            else if (v.isManual()) {
                builder.append(0);
            }
            else {
                return builder.toString();
            }

            if (v.hasCollector()) {
                builder.append(".").append(v.collectorIndex);
            }

            // A parent that has sub-zones also gets a bracket, showing its subZoneIndex of 0.
            if (v.isSubZone() || v.hasSubZones()) {
                builder.append("[").append(v.subZoneIndex).append("]");
            }

            return builder.toString();
        }

        /* package-local */ void setOutputId(@NonNull Valve v, String outputId) {
            // A null or empty id only sets the state to closed; the position fields keep their
            // values.
            if (TextUtils.isEmpty(outputId)) {
                v.state = STATE_CLOSED;
            }
            else {
                // The index is taken from the first character alone. A 0 means manual and leaves
                // the index unchanged, and a non-digit throws NumberFormatException.
                int index = Integer.valueOf(outputId.substring(0, 1));
                if (index == 0) {
                    v.state = STATE_MANUAL;
                }
                else {
                    v.index = index;
                    v.state = STATE_AUTOMATIC;
                }

                // collector index ("3" in "1.3")
                int pos = outputId.indexOf(".") + 1;
                // indexOf returns -1 when there is no dot, making pos 0; otherwise one character
                // after the dot is read as the collector.
                if (pos > 0) {
                    v.collectorIndex = Integer.valueOf(outputId.substring(pos, pos + 1));
                }
                else {
                    v.collectorIndex = 0;
                }

                pos = outputId.indexOf("[") + 1;
                // The same single-character read applies inside the brackets: "2[1]" gives
                // sub-zone 1. Without brackets the recorded sub-zone slots are cleared as well.
                if (pos > 0) {
                    v.subZoneIndex = Integer.valueOf(outputId.substring(pos, pos + 1));
                }
                else {
                    v.subZoneIndex = 0;
                    Arrays.fill(v.subZones, 0);
                }

                // A collector valve keeps no sub-zones: "1.2[3]" ends with collector 2 and
                // subZoneIndex 0.
                if (v.hasCollector()) {
                    v.subZoneIndex = 0;
                    Arrays.fill(v.subZones, 0);
                }
            }
        }
    }
}
