/*
 * Three library log levels, in order DEFAULT, INFO, then DEBUG.
 */
package com.obdenor.rensonlib;

public enum ObdenorLogLevel {
    DEFAULT,
    INFO,
    DEBUG
}
