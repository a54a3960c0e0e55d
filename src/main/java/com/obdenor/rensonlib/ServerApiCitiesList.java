/*
 * Carries no fields, so toString always returns ServerApiCitiesList{}.
 */
package com.obdenor.rensonlib;

public final class ServerApiCitiesList {

    @Override
    public String toString() {
        return "ServerApiCitiesList{" +
        "}";
    }
}
