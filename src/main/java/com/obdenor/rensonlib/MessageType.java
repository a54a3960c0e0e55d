/*
 * Five message kinds, from CALL_TO_ACTION to QUESTION, plus UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum MessageType {
    CALL_TO_ACTION,
    INFO,
    ERROR,
    QUESTION,
    UNKNOWN
}
