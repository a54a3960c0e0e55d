/*
 * Holds six descriptive entries for the whole installation, covering naming, address parts and
 * legislation country, each as a UnitWithValue. All six are set in one constructor call and read
 * back through matching getters. toString chains their own string forms in field order, printing
 * null for any entry left unset.
 */
package com.obdenor.rensonlib;

public final class DeviceConstellationGlobal {
    /** Device name. */
    final UnitWithValue mDeviceName;

    /** Street name. */
    final UnitWithValue mStreet;

    /** Postal code. */
    final UnitWithValue mPostalCode;

    /** City. */
    final UnitWithValue mCity;

    /** Country name. */
    final UnitWithValue mCountry;

    /** Legislation country. */
    final UnitWithValue mLegislationCountry;

    /**
     * All six parameters share one type, so the compiler cannot catch a swapped pair such as
     * street and city; arguments must follow the field order exactly.
     */
    public DeviceConstellationGlobal(
        UnitWithValue deviceName,
        UnitWithValue street,
        UnitWithValue postalCode,
        UnitWithValue city,
        UnitWithValue country,
        UnitWithValue legislationCountry
    ) {
        this.mDeviceName = deviceName;
        this.mStreet = street;
        this.mPostalCode = postalCode;
        this.mCity = city;
        this.mCountry = country;
        this.mLegislationCountry = legislationCountry;
    }

    public UnitWithValue getDeviceName() {
        return this.mDeviceName;
    }

    public UnitWithValue getStreet() {
        return this.mStreet;
    }

    public UnitWithValue getPostalCode() {
        return this.mPostalCode;
    }

    public UnitWithValue getCity() {
        return this.mCity;
    }

    public UnitWithValue getCountry() {
        return this.mCountry;
    }

    /**
     * This legislation country is a UnitWithValue, whereas ConstellationInfo keeps its legislation
     * country as a plain String.
     */
    public UnitWithValue getLegislationCountry() {
        return this.mLegislationCountry;
    }

    @Override
    public String toString() {
        return "DeviceConstellationGlobal{" +
                "mDeviceName=" + mDeviceName + "," +
                "mStreet=" + mStreet + "," +
                "mPostalCode=" + mPostalCode + "," +
                "mCity=" + mCity + "," +
                "mCountry=" + mCountry + "," +
                "mLegislationCountry=" + mLegislationCountry +
                "}";
    }
}
