/*
 * Feedback action kinds: CLICK, IGNORE, ANSWER and UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum FeedbackActionType {
    CLICK,
    IGNORE,
    ANSWER,
    UNKNOWN
}
