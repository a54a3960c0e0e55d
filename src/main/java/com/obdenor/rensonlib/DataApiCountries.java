/*
 * Has no fields; toString always returns DataApiCountries{} exactly.
 */
package com.obdenor.rensonlib;

public final class DataApiCountries {
    @Override
    public String toString() {
        return "DataApiCountries{" +
                "" +
                "}";
    }
}
