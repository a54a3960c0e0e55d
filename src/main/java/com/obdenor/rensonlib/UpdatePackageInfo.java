/*
 * Describes one update package: a name, a version as a list of integers, a description, a date
 * string, a URL and a fingerprint. Unlike the plain holders beside it, it defines equals and
 * hashCode over all six fields. This lets packages be compared by value and used as keys in
 * hash-based collections. Both methods call methods on every field, so all constructor arguments
 * are expected to be non-null.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/** Info about an available update package
  * 
  * Description of the Immutable Data class UpdatePackageInfo
 */
public final class UpdatePackageInfo {
    /** 
     * Name of the update
     */
    final String mName;

    /** 
     * Version of the update
     */
    final ArrayList<Integer> mVersion;

    /** 
     * Description of the update
     */
    final String mPackageDescription;

    /** 
     * Release date of the update
     */
    final String mDate;

    /** 
     * Url of the update
     */
    final String mUrl;

    /** 
     * Fingerprint of the update
     */
    final String mFingerprint;

    public UpdatePackageInfo(
        String name,
        ArrayList<Integer> version,
        String packageDescription,
        String date,
        String url,
        String fingerprint
    ) {
        this.mName = name;
        // The version list is kept by reference, so changing it after construction also changes
        // the result of equals and hashCode.
        this.mVersion = version;
        this.mPackageDescription = packageDescription;
        this.mDate = date;
        this.mUrl = url;
        this.mFingerprint = fingerprint;
    }

    public String getName() {
        return mName;
    }

    public ArrayList<Integer> getVersion() {
        return mVersion;
    }

    public String getPackageDescription() {
        return mPackageDescription;
    }

    public String getDate() {
        return mDate;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFingerprint() {
        return mFingerprint;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        // instanceof is false both for null and for any other type, so those cases fall through to
        // the false result.
        if (obj instanceof UpdatePackageInfo) {
            UpdatePackageInfo other = (UpdatePackageInfo) obj;
            // The leading true only anchors the chain. && stops at the first differing field, and
            // the version lists are compared element by element in order.
            return true
                && mName.equals(other.mName)
                && mVersion.equals(other.mVersion)
                && mPackageDescription.equals(other.mPackageDescription)
                && mDate.equals(other.mDate)
                && mUrl.equals(other.mUrl)
                && mFingerprint.equals(other.mFingerprint);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes are combined with 17 and 31, folding in the same six fields that equals uses, so
        // equal packages always get equal hashes. For example, starting from 17 with a name hash
        // of 5 gives 31*17+5 = 532. Int overflow wraps silently.
        int result = 17;
        result = 31 * result + mName.hashCode();
        result = 31 * result + mVersion.hashCode();
        result = 31 * result + mPackageDescription.hashCode();
        result = 31 * result + mDate.hashCode();
        result = 31 * result + mUrl.hashCode();
        result = 31 * result + mFingerprint.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UpdatePackageInfo{" +
                "mName=" + mName + "," +
                "mVersion=" + mVersion + "," +
                "mPackageDescription=" + mPackageDescription + "," +
                "mDate=" + mDate + "," +
                "mUrl=" + mUrl + "," +
                "mFingerprint=" + mFingerprint +
            "}";
    }
}
