/*
 * Holds one room of a constellation, mixing text identifiers, a zone type and icon, a control
 * mode, a valve string and numeric settings, plus a nested list of sub-zones. The constructor
 * assigns each argument once to a final field with no checks, and every getter returns that field
 * unchanged. toString joins all ten fields in declaration order and leaves the nested sub-zones to
 * their own toString.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Information about a room of the constellation.
 */
public final class ConstellationRoomInfo {
    /** Name of current zone. */
    final String mName;

    /** Id of current zone. */
    final String mId;

    /** Nominal type of the current zone. */
    final ZoneType mType;

    /** Control type of the current zone. */
    final ControlType mControlType;

    /** Valve mode. */
    final String mValve;

    /** Nominal value. */
    final double mNominalValue;

    /**
     * A null argument stays null here; toString then prints mSubZones=null instead of failing.
     */
    final ArrayList<ConstellationRoomSubZone> mSubZones;

    /** Opening of the current zone. */
    final int mOpening;

    /** Offset of the current zone. */
    final double mOffset;

    /** Icon of the current zone. */
    final ZoneType mIcon;

    /**
     * type and icon share the ZoneType parameter type, and nominalValue and offset are both
     * doubles, so swapping either pair still compiles; the order must follow the field order.
     */
    public ConstellationRoomInfo(
        String name,
        String id,
        ZoneType type,
        ControlType controlType,
        String valve,
        double nominalValue,
        ArrayList<ConstellationRoomSubZone> subZones,
        int opening,
        double offset,
        ZoneType icon
    ) {
        this.mName = name;
        this.mId = id;
        this.mType = type;
        this.mControlType = controlType;
        this.mValve = valve;
        this.mNominalValue = nominalValue;
        this.mSubZones = subZones;
        this.mOpening = opening;
        this.mOffset = offset;
        this.mIcon = icon;
    }

    public String getName() {
        return this.mName;
    }

    public String getId() {
        return this.mId;
    }

    public ZoneType getType() {
        return this.mType;
    }

    public ControlType getControlType() {
        return this.mControlType;
    }

    public String getValve() {
        return this.mValve;
    }

    public double getNominalValue() {
        return this.mNominalValue;
    }

    public ArrayList<ConstellationRoomSubZone> getSubZones() {
        return this.mSubZones;
    }

    public int getOpening() {
        return this.mOpening;
    }

    public double getOffset() {
        return this.mOffset;
    }

    public ZoneType getIcon() {
        return this.mIcon;
    }

    @Override
    public String toString() {
        // Doubles print in Java's default form: a nominal value of 30 shows as mNominalValue=30.0,
        // while an opening of 50 shows as mOpening=50.
        return "ConstellationRoomInfo{" +
                "mName=" + mName + "," +
                "mId=" + mId + "," +
                "mType=" + mType + "," +
                "mControlType=" + mControlType + "," +
                "mValve=" + mValve + "," +
                "mNominalValue=" + mNominalValue + "," +
                "mSubZones=" + mSubZones + "," +
                "mOpening=" + mOpening + "," +
                "mOffset=" + mOffset + "," +
                "mIcon=" + mIcon +
                "}";
    }
}
