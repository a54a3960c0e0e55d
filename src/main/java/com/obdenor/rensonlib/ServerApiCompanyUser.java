/*
 * An immutable pair of a company name and an id string, both stored with no check. toString lists
 * them as mCompanyName, then mId.
 */
package com.obdenor.rensonlib;

public final class ServerApiCompanyUser {
    final String mCompanyName;

    final String mId;

    public ServerApiCompanyUser(String companyName, String id) {
        this.mCompanyName = companyName;
        this.mId = id;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        return "ServerApiCompanyUser{" +
                "mCompanyName=" + mCompanyName + "," +
                "mId=" + mId +
        "}";
    }
}
