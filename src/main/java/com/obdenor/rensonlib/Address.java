/*
 * Immutable value type holding the six string parts of a postal address, set once by the
 * constructor and read back through getters. Unlike most holders here, it overrides equals and
 * hashCode over the same six fields in the same order. Equal addresses therefore hash alike and
 * can serve as map keys or set members. CalibrationStartInfo and CompanyDetails embed it.
 */
package com.obdenor.rensonlib;

public final class Address {
    public Address(String street, String nr, String city, String postalCode, String country, String poBox) {
        this.mStreet = street;
        this.mNr = nr;
        this.mCity = city;
        this.mPostalCode = postalCode;
        this.mCountry = country;
        this.mPoBox = poBox;
    }

    public String getStreet() { return this.mStreet; }
    public String getNr() { return this.mNr; }
    public String getCity() { return this.mCity; }
    public String getPostalCode() { return this.mPostalCode; }
    public String getCountry() { return this.mCountry; }
    public String getPoBox() { return this.mPoBox; }

    final String mStreet;
    final String mNr;
    final String mCity;
    final String mPostalCode;
    final String mCountry;
    final String mPoBox;

    /**
     * Compares field by field with String.equals and returns false for null or any non-Address
     * argument, since instanceof is false for null. Every field of this object must be non-null,
     * or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }

        Address that = (Address)o;
        //noinspection SimplifiableIfStatement
        return this.mStreet.equals(that.mStreet) &&
            this.mNr.equals(that.mNr) &&
            this.mCity.equals(that.mCity) &&
            this.mPostalCode.equals(that.mPostalCode) &&
            this.mCountry.equals(that.mCountry) &&
            this.mPoBox.equals(that.mPoBox);
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, seeded with 17. After the street step the
        // value is 527 plus the street hash, and each later field multiplies the running value by
        // 31 before adding; int overflow simply wraps. Like equals, it needs all six fields
        // non-null.
        int hash = 17;
        hash = hash * 31 + this.mStreet.hashCode();
        hash = hash * 31 + this.mNr.hashCode();
        hash = hash * 31 + this.mCity.hashCode();
        hash = hash * 31 + this.mPostalCode.hashCode();
        hash = hash * 31 + this.mCountry.hashCode();
        hash = hash * 31 + this.mPoBox.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Address{" +
            "mStreet=" + this.mStreet +
            ",mNr=" + this.mNr +
            ",mCity=" + this.mCity +
            ",mPostalCode=" + this.mPostalCode +
            ",mCountry=" + this.mCountry +
            ",mPoBox=" + this.mPoBox +
        "}";
    }
}
