package com.obdenor.rensonlib;

import java.util.ArrayList;

/** Information about the logged in user.
  * 
  * Description of the Immutable Data class ServerApiUserInfo
 */
public final class ServerApiUserInfo {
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
    final ServerApiAddress mAddress;

    /**
     * Card information of the user
     */
    final ServerApiCard mCard;

    /**
     * Companies of the user
     */
    final ArrayList<ServerApiUserCompanyInfo> mCompanies;

    /**
     * Id of the user
     */
    final String mId;

    /**
     * Nine values are stored as given with no null or format checks; the companies list is kept by
     * reference, not copied.
     */
    public ServerApiUserInfo(
        String title,
        String telephone,
        String firstName,
        String lastName,
        String emailAddress,
        ServerApiAddress address,
        ServerApiCard card,
        ArrayList<ServerApiUserCompanyInfo> companies,
        String id
    ) {
        this.mTitle = title;
        this.mTelephone = telephone;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mEmailAddress = emailAddress;
        this.mAddress = address;
        this.mCard = card;
        this.mCompanies = companies;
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

    public ServerApiAddress getAddress() {
        return mAddress;
    }

    public ServerApiCard getCard() {
        return mCard;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public ArrayList<ServerApiUserCompanyInfo> getCompanies() {
        return mCompanies;
    }

    public String getId() {
        return mId;
    }

    /**
     * Address, card and each company print through their own toString; null fields print as
     * "null".
     */
    @Override
    public String toString() {
        return "ServerApiUserInfo{" +
                "mTitle=" + mTitle + "," +
                "mTelephone=" + mTelephone + "," +
                "mFirstName=" + mFirstName + "," +
                "mLastName=" + mLastName + "," +
                "mEmailAddress=" + mEmailAddress + "," +
                "mAddress=" + mAddress + "," +
                "mCard=" + mCard + "," +
                "mCompanies=" + mCompanies + "," +
                "mId=" + mId +
        "}";
    }
}
