/*
 * An immutable description of a firmware package: its PackageType plus version, date and path
 * strings, all fixed in the constructor and read through getters. The fields are package-private
 * and final, so other code in this package can read them directly.
 */
package com.obdenor.rensonlib;

import androidx.annotation.NonNull;

@SuppressWarnings("UnusedDeclaration")
public final class LocalFirmwareDownload {
    final PackageType mType;
    final String mVersion;
    final String mDate;
    final String mPath;

    public LocalFirmwareDownload(
            @NonNull PackageType type,
            @NonNull String version,
            @NonNull String date,
            @NonNull String path
    ) {
        this.mType = type;
        this.mVersion = version;
        this.mDate = date;
        this.mPath = path;
    }

    @NonNull
    public PackageType getType() {
        return this.mType;
    }

    @NonNull
    public String getVersion() {
        return this.mVersion;
    }

    @NonNull
    public String getDate() {
        return this.mDate;
    }

    @NonNull
    public String getPath() {
        return this.mPath;
    }

    @Override
    public String toString() {
        // mType is printed through PackageType's own toString, and the three strings are printed
        // as stored, in constructor order.
        return "LocalFirmwareDownload{" +
                "mType=" + mType +
                "," + "mVersion=" + mVersion +
                "," + "mDate=" + mDate +
                "," + "mPath=" + mPath +
                '}';
    }
}
