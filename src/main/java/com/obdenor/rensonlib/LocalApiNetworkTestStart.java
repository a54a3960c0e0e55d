/*
 * Value type with no fields; toString prints only its class name inside empty braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiNetworkTestStart {

    public LocalApiNetworkTestStart() {
    }

    @Override
    public String toString() {
        return "LocalApiNetworkTestStart{"
            + "}";
    }
}
