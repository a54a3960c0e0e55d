/*
 * Two environment values, STAGING and PRODUCTION, in this ordinal order.
 */
package com.obdenor.rensonlib;

public enum EnvironmentType {
    STAGING,
    PRODUCTION
}
