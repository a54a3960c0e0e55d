package com.obdenor.rensonlib;

/**
 * Details of a user
 */
public final class UserProfile {

    final String mEmail;

    final String mThumbnail;

    final String mInitials;

    final String mColor;

    final UserProfileDetails mDetails;

    final String mId;

    final String mCompanyName;

    /**
     * Holds the same fields as UserConsumerProfile plus the company name. The two classes share no
     * base class, so a field added to one must be added to the other by hand if they are to stay
     * alike.
     */
    public UserProfile(final String email, final String thumbnail, final String initials, final String color, final UserProfileDetails details, final String id, final String companyName) {
        mEmail = email;
        mThumbnail = thumbnail;
        mInitials = initials;
        mColor = color;
        mDetails = details;
        mId = id;
        mCompanyName = companyName;
    }

    /**
     * Returns the email of the user
     *
     * @return Email of the user
     */
    public String getEmail() {
        return mEmail;
    }

    /**
     * Returns the thumbnail of user
     *
     * @return Thumbnail image string
     */
    public String getThumbnail() {
        return mThumbnail;
    }

    /**
     * @return Initials of user
     */
    public String getInitials() {
        return mInitials;
    }

    /**
     * @return Color of user
     */
    public String getColor() {
        return mColor;
    }

    /**
     * @return Details of user
     */
    public UserProfileDetails getDetails() {
        return mDetails;
    }

    /**
     * @return Identifier string
     */
    public String getId() {
        return mId;
    }

    /**
     * @return Company of user
     */
    public String getCompanyName() {
        return mCompanyName;
    }

    /**
     * Lists every field. A new field needs an entry here as well as in the constructor. Nested
     * details print through their own toString.
     */
    @Override
    public String toString() {
        return "UserProfile{" +
                "mEmail=" + mEmail + "," +
                "mThumbnail=" + mThumbnail + "," +
                "mInitials=" + mInitials + "," +
                "mColor=" + mColor + "," +
                "mDetails=" + mDetails + "," +
                "mId=" + mId + "," +
                "mCompanyName=" + mCompanyName +
                "}";
    }
}
