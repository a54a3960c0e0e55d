/*
 * An immutable address value made of three strings plus a city object and a country object. The
 * constructor stores all five as given. toString nests the city's and country's own toString
 * output, so one call prints the whole address.
 */
package com.obdenor.rensonlib;

public final class ServerApiAddressUpdate {
    final String mStreet;

    final String mHouseNumber;

    final String mPoBox;

    /**
     * The city type has only final fields, so sharing this reference cannot let the city values
     * change under this address.
     */
    final ServerApiAddressCityUpdate mCity;

    final ServerApiAddressCountryUpdate mCountry;

    public ServerApiAddressUpdate(String street, String houseNumber, String poBox, ServerApiAddressCityUpdate city, ServerApiAddressCountryUpdate country) {
        this.mStreet = street;
        this.mHouseNumber = houseNumber;
        this.mPoBox = poBox;
        this.mCity = city;
        this.mCountry = country;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getHouseNumber() {
        return mHouseNumber;
    }

    public String getPoBox() {
        return mPoBox;
    }

    public ServerApiAddressCityUpdate getCity() {
        return mCity;
    }

    public ServerApiAddressCountryUpdate getCountry() {
        return mCountry;
    }

    @Override
    public String toString() {
        // A null city or country prints as null instead of a nested block, and fields are joined
        // by commas with no spaces.
        return "ServerApiAddressUpdate{" +
                "mStreet=" + mStreet + "," +
                "mHouseNumber=" + mHouseNumber + "," +
                "mPoBox=" + mPoBox + "," +
                "mCity=" + mCity + "," +
                "mCountry=" + mCountry +
        "}";
    }
}
