package com.obdenor.rensonlib;

/**
 * Carries no data; all instances have equal content.
 */
public final class LocalApiDeviceDecision {

    public LocalApiDeviceDecision() {
    }

    @Override
    public String toString() {
        return "LocalApiDeviceDecision{"
            + "}";
    }
}
