package com.obdenor.rensonlib;

/** Information to update your user profile information.
  * 
  * Description of the Immutable Data class ServerApiUserInfoUpdate
 */
public final class ServerApiUserInfoUpdate {
    /** 
     * Title of the user
     */
    final String mTitle;

    /** 
     * Main fixed phone number of the user
     */
    final String mTelephone;

    /** 
     * First name of the user
     */
    final String mFirstName;

    /** 
     * Last name of the user
     */
    final String mLastName;

    /** 
     * Email address of the user
     */
    final String mEmailAddress;

    /**
     * Address of the user
     */
    final ServerApiAddressUpdate mAddress;

    /** 
     * Id of the user
     */
    final String mId;

    /**
     * Like ServerApiUserInfo but without card or companies, and the address is a
     * ServerApiAddressUpdate; id stays last.
     */
    public ServerApiUserInfoUpdate(
        String title,
        String telephone,
        String firstName,
        String lastName,
        String emailAddress,
        ServerApiAddressUpdate address,
        String id
    ) {
        // Values are stored as given; null fields are not rejected here.
        this.mTitle = title;
        this.mTelephone = telephone;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mEmailAddress = emailAddress;
        this.mAddress = address;
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    /**
     * Returns the update form of the address, not a ServerApiAddress.
     */
    public ServerApiAddressUpdate getAddress() {
        return mAddress;
    }

    public String getId() {
        return mId;
    }

    /**
     * Null fields print as "null" in the output.
     */
    @Override
    public String toString() {
        return "ServerApiUserInfoUpdate{" +
                "mTitle=" + mTitle + "," +
                "mTelephone=" + mTelephone + "," +
                "mFirstName=" + mFirstName + "," +
                "mLastName=" + mLastName + "," +
                "mEmailAddress=" + mEmailAddress + "," +
                "mAddress=" + mAddress + "," +
                "mId=" + mId +
        "}";
    }
}
