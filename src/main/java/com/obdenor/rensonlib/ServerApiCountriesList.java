/*
 * Carries no fields, so toString always returns ServerApiCountriesList{}.
 */
package com.obdenor.rensonlib;

public final class ServerApiCountriesList {

    @Override
    public String toString() {
        return "ServerApiCountriesList{" +
        "}";
    }
}
