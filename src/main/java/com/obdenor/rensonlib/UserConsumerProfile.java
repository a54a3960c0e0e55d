/*
 * Holds a consumer's profile: the constructor stores six values as given, the getters return them,
 * and toString prints them all. No argument is checked, so any field may be null, and string
 * concatenation then prints "null" for it. mDetails is printed through
 * UserProfileDetails.toString, so one call also renders the nested name, phone, title and address.
 */
package com.obdenor.rensonlib;

/**
 * Consumer profile of a user
 */
public final class UserConsumerProfile {

    /**
     * Fields have package access, so classes in com.obdenor.rensonlib can read them without the
     * getters.
     */
    final String mEmail;

    final String mThumbnail;

    final String mInitials;

    final String mColor;

    final UserProfileDetails mDetails;

    final String mId;

    public UserConsumerProfile(final String email, final String thumbnail, final String initials, final String color,
                        final UserProfileDetails details, final String id) {
        mEmail = email;
        mThumbnail = thumbnail;
        mInitials = initials;
        mColor = color;
        mDetails = details;
        mId = id;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getInitials() {
        return mInitials;
    }

    public String getColor() {
        return mColor;
    }

    public UserProfileDetails getDetails() {
        return mDetails;
    }

    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        return "UserConsumerProfile{" +
                "mEmail=" + mEmail + "," +
                "mThumbnail=" + mThumbnail + "," +
                "mInitials=" + mInitials + "," +
                "mColor=" + mColor + "," +
                "mDetails=" + mDetails + "," +
                "mId=" + mId +
                "}";
    }
}
