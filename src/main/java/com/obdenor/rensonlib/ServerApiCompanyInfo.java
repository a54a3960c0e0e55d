/*
 * Holds a list of company users and keeps the caller's list itself, so callers share that list.
 * toString prints each user's own toString inside the list's [a, b] brackets.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerApiCompanyInfo {
    final ArrayList<ServerApiCompanyUser> mCompanyUsers;

    public ServerApiCompanyInfo(ArrayList<ServerApiCompanyUser> companyUsers) {
        this.mCompanyUsers = companyUsers;
    }

    public ArrayList<ServerApiCompanyUser> getCompanyUsers() {
        return mCompanyUsers;
    }

    @Override
    public String toString() {
        return "ServerApiCompanyInfo{" +
                "mCompanyUsers=" + mCompanyUsers +
        "}";
    }
}
