/*
 * Pairs a legislation country code with the room list of one installed constellation; the
 * constructor stores both as given and each getter hands back that same object.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Information about a specific installed constellation.
 */
public final class ConstellationInfo {
    /** Country code used for legislation. */
    final String mLegislationCountry;

    /**
     * The caller's list is kept, not copied, so rooms added or removed through getRoomInfo change
     * this object too.
     */
    final ArrayList<ConstellationRoomInfo> mRoomInfo;

    public ConstellationInfo(String legislationCountry, ArrayList<ConstellationRoomInfo> roomInfo) {
        this.mLegislationCountry = legislationCountry;
        this.mRoomInfo = roomInfo;
    }

    public String getLegislationCountry() {
        return this.mLegislationCountry;
    }

    public ArrayList<ConstellationRoomInfo> getRoomInfo() {
        return this.mRoomInfo;
    }

    @Override
    public String toString() {
        return "ConstellationInfo{" +
                "mLegislationCountry=" + mLegislationCountry + "," +
                "mRoomInfo=" + mRoomInfo +
                "}";
    }
}
