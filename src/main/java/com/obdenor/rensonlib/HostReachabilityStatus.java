/*
 * Reachability of a host: REACHABLE, UNREACHABLE or UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum HostReachabilityStatus {
    REACHABLE,
    UNREACHABLE,
    UNKNOWN
}
