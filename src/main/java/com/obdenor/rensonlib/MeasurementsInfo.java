/*
 * Bundles one measurement snapshot: power and voltage as doubles, two door flags, a list of room
 * entries, and two string-keyed maps of individual measurements and offsets. The constructor
 * stores every argument in a final field. The getters return those same objects unchanged, so the
 * class only carries the data and computes nothing.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.HashMap;

public final class MeasurementsInfo {
    
    /*package*/ final double mMeasuredPower;

    
    /*package*/ final double mMeasuredVoltage;

    
    /*package*/ final boolean mDoorsPresent;

    
    /*package*/ final boolean mDoorsOpen;

    
    /*package*/ final ArrayList<ConstellationRoomInfo> mRooms;

    
    /*package*/ final HashMap<String, Double> mIndividualMeasurements;

    
    /*package*/ final HashMap<String, Double> mIndividualOffsets;

    /**
     * The caller's list and maps are kept by reference, not copied, so later changes to them show
     * through the getters, and null arguments are accepted.
     */
    public MeasurementsInfo(
            double measuredPower,
            double measuredVoltage,
            boolean doorsPresent,
            boolean doorsOpen,
            ArrayList<ConstellationRoomInfo> rooms,
            HashMap<String, Double> individualMeasurements,
            HashMap<String, Double> individualOffsets) {
        this.mMeasuredPower = measuredPower;
        this.mMeasuredVoltage = measuredVoltage;
        this.mDoorsPresent = doorsPresent;
        this.mDoorsOpen = doorsOpen;
        this.mRooms = rooms;
        this.mIndividualMeasurements = individualMeasurements;
        this.mIndividualOffsets = individualOffsets;
    }

    public double getMeasuredPower() {
        return this.mMeasuredPower;
    }

    public double getMeasuredVoltage() {
        return this.mMeasuredVoltage;
    }

    public boolean getDoorsPresent() {
        return this.mDoorsPresent;
    }

    public boolean getDoorsOpen() {
        return this.mDoorsOpen;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it also alters this object's
     * contents.
     */
    public ArrayList<ConstellationRoomInfo> getRooms() {
        return this.mRooms;
    }

    /**
     * Returns the stored map, and a lookup of a missing key yields null rather than zero, so
     * unboxing it to double would throw.
     */
    public HashMap<String, Double> getIndividualMeasurements() {
        return this.mIndividualMeasurements;
    }

    public HashMap<String, Double> getIndividualOffsets() {
        return this.mIndividualOffsets;
    }

    @Override
    public String toString() {
        // Collections print through their own toString, so the output grows with the number of
        // rooms and map entries.
        return "MeasurementsInfo{" +
                "mMeasuredPower=" + mMeasuredPower +
                "," + "mMeasuredVoltage=" + mMeasuredVoltage +
                "," + "mDoorsPresent=" + mDoorsPresent +
                "," + "mDoorsOpen=" + mDoorsOpen +
                "," + "mRooms=" + mRooms +
                "," + "mIndividualMeasurements=" + mIndividualMeasurements +
                "," + "mIndividualOffsets=" + mIndividualOffsets +
                "}";
    }
}
