/*
 * Network speed ratings, best first, with NO_INTERNET_CONNECTION and UNKNOWN last.
 */
package com.obdenor.rensonlib;

public enum NetworkConnectionSpeed {
    EXCELLENT,
    GOOD,
    BAD,
    NO_INTERNET_CONNECTION,
    UNKNOWN
}
