/*
 * Carries no data; toString returns only the class name followed by empty braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiNetworkTestBusy {

    public LocalApiNetworkTestBusy() {
    }

    @Override
    public String toString() {
        return "LocalApiNetworkTestBusy{"
            + "}";
    }
}
