package com.obdenor.rensonlib;

/** Type of the current synchronisation status.
 */
public enum SyncStatusType {
    OFFLINE,
        
    OFFLINE_LOGGED_IN,
        
    SYNCING,
        
    SYNCED,
        
    /**
     * UNKNOWN is last, keeping ordinals 0 to 3 for the earlier constants.
     */
    UNKNOWN;
}
