/*
 * Lists the outcomes of a zone nominal update. The declaration order fixes each constant's
 * ordinal.
 */
package com.obdenor.rensonlib;

public enum UpdateZoneNominalError {
    NONE,
        
    OLD_FIRMWARE_VERSION,
        
    DIFFERENT_CDD_VERSION,
        
    CALL_GETCONSTELLATION;
}
