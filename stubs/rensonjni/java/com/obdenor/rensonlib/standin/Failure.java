package com.obdenor.rensonlib.standin;

/**
 * Stands for an error the native library reports through a callback: the message is the text the
 * callback gets. Thrown only for a real condition (not logged in, unknown unit or zone, wrong
 * password, unit unreachable, ...).
 */
final class Failure extends Exception {
    Failure(String message) {
        super(message, null, false, false);
    }
}
