/*
 * An immutable country record of name, code and id strings, kept exactly as passed in.
 */
package com.obdenor.rensonlib;

public final class ServerApiCountry {
    final String mCountryName;

    final String mCode;

    final String mId;

    public ServerApiCountry(String countryName, String code, String id) {
        this.mCountryName = countryName;
        this.mCode = code;
        this.mId = id;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getCode() {
        return mCode;
    }

    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        // For name X, code XX and id 7, this yields
        // ServerApiCountry{mCountryName=X,mCode=XX,mId=7}. Null fields print as null.
        return "ServerApiCountry{" +
                "mCountryName=" + mCountryName + "," +
                "mCode=" + mCode + "," +
                "mId=" + mId +
        "}";
    }
}
