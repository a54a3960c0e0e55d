/*
 * Signal strength ratings, STRONG first, then FAIR and WEAK, then UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum NetworkConnectionSignal {
    STRONG,
    FAIR,
    WEAK,
    UNKNOWN
}
