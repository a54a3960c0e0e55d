/*
 * Fixed set of five manual modes, including an UNKNOWN constant.
 */
package com.obdenor.rensonlib;

public enum ManualMode {
    BOOST,
    RELAX,
    OFF,
    BREEZE,
    UNKNOWN
}
