/*
 * Immutable record pairing a package type with two version strings, the offered version and the
 * local one. Nothing here compares the two versions, and toString prints them side by side.
 */
package com.obdenor.rensonlib;

public final class AvailableFirmwareDownload {
    public AvailableFirmwareDownload(PackageType type, String version, String localVersion) {
        this.mType = type;
        this.mVersion = version;
        this.mLocalVersion = localVersion;
    }

    public PackageType getType() { return this.mType; }
    public String getVersion() { return this.mVersion; }
    public String getLocalVersion() { return this.mLocalVersion; }

    final PackageType mType;
    final String mVersion;
    final String mLocalVersion;

    @Override
    public String toString() {
        return "AvailableFirmwareDownload{" +
            "mType=" + this.mType +
            ",mVersion=" + this.mVersion +
            ",mLocalVersion=" + this.mLocalVersion +
        "}";
    }
}
