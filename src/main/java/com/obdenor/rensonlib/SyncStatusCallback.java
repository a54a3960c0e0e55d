/*
 * Abstract callback that receives the current SyncStatus through onSyncStatus.
 */
package com.obdenor.rensonlib;

public abstract class SyncStatusCallback {
    public abstract void onSyncStatus(SyncStatus syncStatus);
}
