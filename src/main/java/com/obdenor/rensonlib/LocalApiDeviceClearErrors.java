package com.obdenor.rensonlib;

/**
 * No fields; its toString always returns the same fixed text.
 */
public final class LocalApiDeviceClearErrors {

    public LocalApiDeviceClearErrors() {
    }

    @Override
    public String toString() {
        return "LocalApiDeviceClearErrors{"
            + "}";
    }
}
