package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Immutable holder bundling an installation, free-text notes and a list of room strings with
 * errors. Only the field reference is final: the list is kept and returned as the same ArrayList
 * the constructor received. Adding to it through the getter or through the original reference
 * changes this object's content.
 */
public final class CalibrationInfo {
    public CalibrationInfo(Installation installation, String notes, ArrayList<String> roomsWithErrors) {
        this.mInstallation = installation;
        this.mNotes = notes;
        this.mRoomsWithErrors = roomsWithErrors;
    }

    public Installation getInstallation() { return this.mInstallation; }
    public String getNotes() { return this.mNotes; }
    public ArrayList<String> getRoomsWithErrors() { return this.mRoomsWithErrors; }

    final Installation mInstallation;
    final String mNotes;
    final ArrayList<String> mRoomsWithErrors;

    @Override
    public String toString() {
        return "CalibrationInfo{" +
            "mInstallation=" + this.mInstallation +
            ",mNotes=" + this.mNotes +
            ",mRoomsWithErrors=" + this.mRoomsWithErrors +
        "}";
    }
}
