/*
 * An immutable pair of a name and a postal code, each stored as given with no check. The getters
 * and toString read the values back unchanged.
 */
package com.obdenor.rensonlib;

public final class ServerApiAddressCityUpdate {
    final String mName;

    final String mPostalCode;

    public ServerApiAddressCityUpdate(String name, String postalCode) {
        this.mName = name;
        this.mPostalCode = postalCode;
    }

    public String getName() {
        return mName;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    @Override
    public String toString() {
        // A null field prints as the word null. For name A and postal code 1000, the result is
        // ServerApiAddressCityUpdate{mName=A,mPostalCode=1000}.
        return "ServerApiAddressCityUpdate{" +
                "mName=" + mName + "," +
                "mPostalCode=" + mPostalCode +
        "}";
    }
}
