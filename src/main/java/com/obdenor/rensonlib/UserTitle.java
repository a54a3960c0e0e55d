/*
 * Three salutation constants returned by UserProfileDetails.getTitle, with UNKNOWN as the third.
 */
package com.obdenor.rensonlib;

/**
 * Salutation
 */
public enum UserTitle {
    MR,

    MRS,

    UNKNOWN
}
