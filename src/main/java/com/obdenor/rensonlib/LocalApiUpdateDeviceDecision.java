/*
 * A request value with no fields; toString always returns LocalApiUpdateDeviceDecision{} because
 * there is nothing to print.
 */
package com.obdenor.rensonlib;

/**
 * Update a general decision value.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiUpdateDeviceDecision {

    public LocalApiUpdateDeviceDecision() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceDecision{" +
                "}";
    }
}
