/*
 * A request value with no fields; toString always returns LocalApiUpdateDeviceDecisionRoom{} since
 * there is nothing else to print.
 */
package com.obdenor.rensonlib;

/**
 * Update a decision room setting.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiUpdateDeviceDecisionRoom {

    public LocalApiUpdateDeviceDecisionRoom() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceDecisionRoom{" +
                "}";
    }
}
