/*
 * Holds a user's first and last name, phone number, title and address, all fixed by the
 * constructor and returned by getters. The constructor validates nothing. The address is kept by
 * reference, so changes made through getAddress() affect this object as well. UserConsumerProfile
 * and UserProfile both nest an instance of this class.
 */
package com.obdenor.rensonlib;

/**
 * Details of a user
 */
public final class UserProfileDetails {

    final String mFirstname;

    final String mLastname;

    final String mPhoneNumber;

    /**
     * Stored as given, so a missing title is null rather than UNKNOWN.
     */
    final UserTitle mTitle;

    final Address mAddress;

    public UserProfileDetails(final String firstname, final String lastname, final String phoneNumber, final UserTitle title, final Address address) {
        mFirstname = firstname;
        mLastname = lastname;
        mPhoneNumber = phoneNumber;
        mTitle = title;
        mAddress = address;
    }

    /**
     * @return Firstname of user
     */
    public String getFirstname() {
        return mFirstname;
    }

    /**
     * @return Lastname of user
     */
    public String getLastname() {
        return mLastname;
    }

    /**
     * @return Phone number of user
     */
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * @return Honorific
     */
    public UserTitle getTitle() {
        return mTitle;
    }

    /**
     * @return Address of user
     */
    public Address getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        // Title and address are rendered through their own toString, so nested output follows
        // those types.
        return "UserProfileDetails{" +
                "mFirstname=" + mFirstname + "," +
                "mLastname=" + mLastname + "," +
                "mPhoneNumber=" + mPhoneNumber + "," +
                "mTitle=" + mTitle + "," +
                "mAddress=" + mAddress +
                "}";
    }
}
