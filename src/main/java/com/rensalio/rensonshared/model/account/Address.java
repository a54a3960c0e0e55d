/*
 * A postal address made of a City (name and postal code), a country held as a Locale with only its
 * region set, and street, number and PO box strings. It converts from and to the rensonlib
 * Address, checks completeness in isValid, formats itself for display, and parcels the country as
 * its region code.
 */
package com.rensalio.rensonshared.model.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.util.ObdenorLibUtils;

import java.util.Locale;

public class Address implements Parcelable {

    private City city = new City();
    /**
     * The default country is an empty Locale rather than null. A new Address therefore counts as
     * having a country in isValid, and only setCountry(null) makes the country missing.
     */
    private Locale country = new Locale("");
    private String poBox;
    private String street;
    private String streetNumber;

    public Address() {}

    public Address(com.obdenor.rensonlib.Address address) {
        city.setCityName(address.getCity());
        city.setPostalCode(address.getPostalCode());
        country = new Locale("", address.getCountry());
        poBox = address.getPoBox();
        street = address.getStreet();
        streetNumber = address.getNr();
    }

    /**
     * When the parceled country string is null, the default empty Locale stays in place. A country
     * set to null therefore comes back non-null after a parcel round trip.
     */
    private Address(Parcel parcel) {
        city = ParcelUtils.readParcelable(parcel, City.class);
        final String locale = parcel.readString();
        if (locale != null) country = new Locale("", locale);
        poBox = parcel.readString();
        street = parcel.readString();
        streetNumber = parcel.readString();
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        if (city != null) this.city = city;
    }

    public Locale getCountry() {
        return country;
    }

    public void setCountry(Locale country) {
        this.country = country;
    }

    public String getPoBox() {
        return ObdenorLibUtils.nonNullString(poBox);
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getStreet() {
        return ObdenorLibUtils.nonNullString(street);
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return ObdenorLibUtils.nonNullString(streetNumber);
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public com.obdenor.rensonlib.Address asLibAddress() {
        return new com.obdenor.rensonlib.Address(getStreet(), getStreetNumber(),
                city.getCityName(), city.getPostalCode(),
                (country == null ? "" : country.getCountry()), getPoBox());
    }

    /**
     * Worked example: a new Address has a non-null country and empty fields. Each isEmpty is true
     * against countryMissing false, so the result is false. The PO box is not checked. Street and
     * number are read raw, so null and empty count alike.
     */
    public boolean isValid() {
        final boolean countryMissing = (country == null);
        // Valid when every field is filled with a country, or every field is empty without one
        return !((TextUtils.isEmpty(city.getPostalCode()) != countryMissing) ||
                (TextUtils.isEmpty(city.getCityName()) != countryMissing) ||
                (TextUtils.isEmpty(street) != countryMissing) ||
                (TextUtils.isEmpty(streetNumber) != countryMissing));
    }

    public String getCityName() {
        return city.getCityName();
    }

    /**
     * Copies the City before changing it, so a City object passed in through setCity and still
     * held elsewhere is not modified in place.
     */
    public void setCityName(String cityName) {
        city = new City(city);
        city.setCityName(cityName);
    }

    public String getPostalCode() {
        return city.getPostalCode();
    }

    public void setPostalCode(String postalCode) {
        city = new City(city);
        city.setPostalCode(postalCode);
    }

    /**
     * Example: street "Main", number "5", an empty PO box and a city with postal code "1000" and
     * name "Town" give "Main 5, 1000 Town". The PO box is appended directly after the number with
     * no separator. The country display name is added only when requested and present.
     */
    public String toString(boolean withCountry) {
        final StringBuilder builder = new StringBuilder();
        builder.append(getStreet());
        builder.append(" ");
        builder.append(getStreetNumber());
        builder.append(getPoBox());
        builder.append(", ");
        builder.append(city);
        if (withCountry && country != null) {
            builder.append(", ");
            builder.append(country.getDisplayCountry());
        }
        return builder.toString();
    }

    // @formatter:off
    @Override public int describeContents() { return 0; }
    /**
     * The country is written as its region code, or null when missing. The write order must match
     * the parcel constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, city, flags);
        dest.writeString(country == null ? null : country.getCountry());
        dest.writeString(poBox);
        dest.writeString(street);
        dest.writeString(streetNumber);
    }
    // @formatter:on

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
