/*
 * Has no fields; toString always returns DataApiInstallationData{} and nothing else.
 */
package com.obdenor.rensonlib;

public final class DataApiInstallationData {
    @Override
    public String toString() {
        return "DataApiInstallationData{" +
                "" +
                "}";
    }
}
