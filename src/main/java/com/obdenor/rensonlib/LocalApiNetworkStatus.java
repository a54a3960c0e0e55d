/*
 * Value type with no fields; toString prints only the class name and braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiNetworkStatus {

    public LocalApiNetworkStatus() {
    }

    @Override
    public String toString() {
        return "LocalApiNetworkStatus{"
            + "}";
    }
}
