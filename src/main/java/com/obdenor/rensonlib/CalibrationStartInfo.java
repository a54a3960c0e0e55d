package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Immutable holder of what a calibration start carries: the installation address and id, a list of
 * updated rooms and the CalibrationValves set. Its toString nests Address.toString and
 * CalibrationValves.toString, giving one line such as
 * CalibrationStartInfo{mInstallationAddress=Address{...},...,mValves=CalibrationValves{mValves=[...]}}.
 * Both lists are shared with the caller rather than copied, so later changes to them show through
 * the getters.
 */
public final class CalibrationStartInfo {
    public CalibrationStartInfo(Address installationAddress, String installationId, ArrayList<ConstellationRoomInfo> updatedRooms, CalibrationValves valves) {
        this.mInstallationAddress = installationAddress;
        this.mInstallationId = installationId;
        this.mUpdatedRooms = updatedRooms;
        this.mValves = valves;
    }

    public Address getInstallationAddress() { return this.mInstallationAddress; }
    public String getInstallationId() { return this.mInstallationId; }
    /** Updated rooms. */
    public ArrayList<ConstellationRoomInfo> getUpdatedRooms() { return this.mUpdatedRooms; }
    /** Calibration valves. */
    public CalibrationValves getValves() { return this.mValves; }

    final Address mInstallationAddress;
    final String mInstallationId;
    final ArrayList<ConstellationRoomInfo> mUpdatedRooms;
    final CalibrationValves mValves;

    @Override
    public String toString() {
        return "CalibrationStartInfo{" +
            "mInstallationAddress=" + this.mInstallationAddress +
            ",mInstallationId=" + this.mInstallationId +
            ",mUpdatedRooms=" + this.mUpdatedRooms +
            ",mValves=" + this.mValves +
        "}";
    }
}
