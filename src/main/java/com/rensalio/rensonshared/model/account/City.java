/*
 * A city name with its postal code, used as a value. Equality, hashing and ordering all compare
 * the postal code case-sensitively and the name case-insensitively, and a null field is treated as
 * the text "null" through String.valueOf. Getters pass values through
 * ObdenorLibUtils.nonNullString, while the parcel carries the raw, possibly null fields.
 */
package com.rensalio.rensonshared.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.util.HashCodeUtils;
import com.rensalio.rensonshared.util.ObdenorLibUtils;

public class City implements Comparable<City>, Parcelable {

    private String cityName;
    private String postalCode;

    public City() {}

    public City(City city) {
        cityName = city.getCityName();
        postalCode = city.getPostalCode();
    }

    public City(com.obdenor.rensonlib.City city) {
        cityName = city.getName();
        postalCode = city.getPostalCode();
    }

    private City(Parcel parcel) {
        cityName = parcel.readString();
        postalCode = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof City)) return false;
        final City that = (City) obj;
        return (String.valueOf(that.postalCode).equals(String.valueOf(postalCode)) &&
                String.valueOf(that.cityName).equalsIgnoreCase(String.valueOf(cityName)));
    }

    @Override
    public int hashCode() {
        // Hashes the postal code and a case-folded name so that cities equal under equals get the
        // same hash.
        return HashCodeUtils.hash(String.valueOf(postalCode), caseKey(String.valueOf(cityName)));
    }

    /**
     * Folds each char to upper case and then to lower case, the same char test equalsIgnoreCase
     * applies. For example, "TOWN" and "town" both become "town", so their hashes match.
     */
    private static String caseKey(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
        }
        return new String(chars);
    }

    @Override
    public int compareTo(City that) {
        // Orders by postal code first and then by name ignoring case, so "1000 b" sorts before
        // "2000 a". This ordering agrees with equals.
        int relation = String.valueOf(postalCode).compareTo(String.valueOf(that.postalCode));
        if (relation == 0) {
            relation = String.valueOf(cityName).compareToIgnoreCase(String.valueOf(that.cityName));
        }
        return relation;
    }

    public String getCityName() {
        return ObdenorLibUtils.nonNullString(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPostalCode() {
        return ObdenorLibUtils.nonNullString(postalCode);
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public String toString() {
        return String.format("%s %s", getPostalCode(), getCityName());
    }

    // @formatter:off
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(postalCode);
    }
    // @formatter:on

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
