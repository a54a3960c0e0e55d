/*
 * Holds a user's profile data. It is built from either a consumer or an installer profile of the
 * rensonlib library, edited through setters, passed between components as a Parcelable, and
 * converted back into library CompanyDetails and UserProfileDetails objects. The two factory
 * methods fill the same fields, except that only the installer path copies a company name. Neither
 * factory sets residents or year of birth. Parceling writes and reads the ten fields in one fixed
 * order.
 */
package com.rensalio.rensonshared.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.CompanyDetails;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserProfile;
import com.obdenor.rensonlib.UserProfileDetails;

import java.util.Date;

/**
 * String fields may hold null. Their getters pass values through ObdenorLibUtils.nonNullString,
 * while address, title and year of birth are returned as stored.
 */
public class Account implements Parcelable {

    /**
     * Starts as an empty Address so that getUserProfileDetails and getCompanyDetails can call
     * asLibAddress on a freshly created Account. setAddress must be given a non-null address for
     * those conversions to keep working.
     */
    private Address address = new Address();
    private String companyName;
    private String emailAddress;
    private String initials;
    private String name;
    private String phoneNumber;
    private int residents;
    private String surname;
    /**
     * Defaults to UNKNOWN so that getUserProfileDetails can call getRensonlibEquivalent. setTitle
     * must receive a non-null value to keep that working.
     */
    private UserTitle title = UserTitle.UNKNOWN;
    private Date yearOfBirth;

    public Account() {}

    /**
     * The read order must match writeToParcel exactly: address, company name, email, initials,
     * name, phone, residents, surname, title, then year of birth.
     */
    private Account(Parcel parcel) {
        address = ParcelUtils.readParcelable(parcel, Address.class);
        companyName = parcel.readString();
        emailAddress = parcel.readString();
        initials = parcel.readString();
        name = parcel.readString();
        phoneNumber = parcel.readString();
        residents = parcel.readInt();
        surname = parcel.readString();
        title = ParcelUtils.readEnum(parcel, UserTitle.class);
        yearOfBirth = ParcelUtils.readDate(parcel);
    }

    /**
     * Returns null for a null profile. Otherwise profile.getDetails() must be non-null, because
     * every detail field is read through it. A library title with no match maps to UNKNOWN through
     * fromRensonlibEquivalent.
     */
    public static Account forConsumerProfile(UserConsumerProfile profile) {
        if (profile == null) return null;

        final Account account = new Account();
        account.address = new Address(profile.getDetails().getAddress());
        account.emailAddress = profile.getEmail();
        account.initials = profile.getInitials();
        account.name = profile.getDetails().getFirstname();
        account.phoneNumber = profile.getDetails().getPhoneNumber();
        account.surname = profile.getDetails().getLastname();
        account.title = UserTitle.fromRensonlibEquivalent(profile.getDetails().getTitle());
        return account;
    }

    /**
     * Same mapping as forConsumerProfile, plus the company name, which only the installer profile
     * supplies.
     */
    public static Account forInstallerProfile(UserProfile profile) {
        if (profile == null) return null;

        final Account account = new Account();
        account.address = new Address(profile.getDetails().getAddress());
        account.companyName = profile.getCompanyName();
        account.emailAddress = profile.getEmail();
        account.initials = profile.getInitials();
        account.name = profile.getDetails().getFirstname();
        account.phoneNumber = profile.getDetails().getPhoneNumber();
        account.surname = profile.getDetails().getLastname();
        account.title = UserTitle.fromRensonlibEquivalent(profile.getDetails().getTitle());
        return account;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCompanyName() {
        return ObdenorLibUtils.nonNullString(companyName);
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmailAddress() {
        return ObdenorLibUtils.nonNullString(emailAddress);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getInitials() {
        return ObdenorLibUtils.nonNullString(initials);
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getName() {
        return ObdenorLibUtils.nonNullString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return ObdenorLibUtils.nonNullString(phoneNumber);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getResidents() {
        return residents;
    }

    public void setResidents(int residents) {
        this.residents = residents;
    }

    public String getSurname() {
        return ObdenorLibUtils.nonNullString(surname);
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public UserTitle getTitle() {
        return title;
    }

    public void setTitle(UserTitle title) {
        this.title = title;
    }

    public Date getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Date yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    /**
     * Email and website come from the caller, not from this account, so the account's own email
     * address is not used here. Company name and phone go through the null-safe getters.
     */
    public CompanyDetails getCompanyDetails(String website, String email) {
        return new CompanyDetails(getCompanyName(), ObdenorLibUtils.nonNullString(email),
                getPhoneNumber(), ObdenorLibUtils.nonNullString(website), getAddress().asLibAddress());
    }

    /**
     * Reads title and address directly, so both must be non-null. The name, surname and phone
     * strings go through the null-safe getters.
     */
    public UserProfileDetails getUserProfileDetails() {
        return new UserProfileDetails(getName(), getSurname(), getPhoneNumber(),
                title.getRensonlibEquivalent(), address.asLibAddress());
    }

    // @formatter:off
    @Override public int describeContents() { return 0; }
    /**
     * Must stay in step with the parcel constructor's read order. A new field has to be added at
     * the same position on both sides.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, address, flags);
        dest.writeString(companyName);
        dest.writeString(emailAddress);
        dest.writeString(initials);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeInt(residents);
        dest.writeString(surname);
        ParcelUtils.writeEnum(dest, title);
        ParcelUtils.writeDate(dest, yearOfBirth);
    }
    // @formatter:on

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
