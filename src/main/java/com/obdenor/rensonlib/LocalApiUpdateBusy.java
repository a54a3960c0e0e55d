/*
 * Value type with no fields; toString yields the class name with braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiUpdateBusy {

    public LocalApiUpdateBusy() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateBusy{"
            + "}";
    }
}
