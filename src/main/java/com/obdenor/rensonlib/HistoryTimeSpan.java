/*
 * History span choices: DAY, WEEK and MONTH, with UNKNOWN as the last value.
 */
package com.obdenor.rensonlib;

public enum HistoryTimeSpan {
    DAY,
    WEEK,
    MONTH,
    UNKNOWN
}
