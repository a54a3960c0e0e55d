/*
 * Holds one code string, set once in the constructor and returned unchanged by the getter and by
 * toString.
 */
package com.obdenor.rensonlib;

public final class ServerApiAddressCountryUpdate {
    final String mCode;

    public ServerApiAddressCountryUpdate(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "ServerApiAddressCountryUpdate{" +
                "mCode=" + mCode +
        "}";
    }
}
