package com.obdenor.rensonlib;

/** Current synchronisation status.
  * 
  * Description of the Immutable Data class SyncStatus
 */
public final class SyncStatus {
    /** 
     * Current synchronisation status
     */
    final SyncStatusType mStatus;

    /** 
     * Last time the synchronisation was updated
     */
    final java.util.Date mLastUpdated;

    /**
     * The date is stored by reference; java.util.Date is mutable, so later changes by the caller
     * show through.
     */
    public SyncStatus(
        SyncStatusType status,
        java.util.Date lastUpdated
    ) {
        this.mStatus = status;
        this.mLastUpdated = lastUpdated;
    }

    public SyncStatusType getStatus() {
        return mStatus;
    }

    public java.util.Date getLastUpdated() {
        return mLastUpdated;
    }

    /**
     * The date prints through Date.toString in the default time zone.
     */
    @Override
    public String toString() {
        return "SyncStatus{" +
                "mStatus=" + mStatus + "," +
                "mLastUpdated=" + mLastUpdated +
        "}";
    }
}
