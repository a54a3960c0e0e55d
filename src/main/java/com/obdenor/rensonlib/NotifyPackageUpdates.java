/*
 * Type with no fields, whose toString yields only its name and empty braces.
 */
package com.obdenor.rensonlib;

public final class NotifyPackageUpdates {

    @Override
    public String toString() {
        return "NotifyPackageUpdates{" +
                "}";
    }
}
