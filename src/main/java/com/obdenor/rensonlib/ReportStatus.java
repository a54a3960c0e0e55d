/*
 * Report states in order NOT_CREATED, CREATED, SENT, plus UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum ReportStatus {
    NOT_CREATED,
    CREATED,
    SENT,
    UNKNOWN
}
