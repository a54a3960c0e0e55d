/*
 * Type with no fields, whose toString returns the class name and empty braces.
 */
package com.obdenor.rensonlib;

public final class PackageUpdates {

    @Override
    public String toString() {
        return "PackageUpdates{" +
                "}";
    }
}
