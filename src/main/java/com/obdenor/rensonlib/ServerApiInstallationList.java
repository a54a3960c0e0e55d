/*
 * Pairs one page of installations with the paging information that describes it, as delivered to
 * ServerApiInstallationListCallback.onSuccess.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerApiInstallationList
{
    /**
     * The size of this list is not checked against the page size in mPaging.
     */
    final ArrayList<ServerApiInstallation> mData;

    final ServerApiPaging mPaging;

    public ServerApiInstallationList(
        ArrayList<ServerApiInstallation> data,
        ServerApiPaging paging)
    {
        this.mData = data;
        this.mPaging = paging;
    }

    public ArrayList<ServerApiInstallation> getData()
    {
        return mData;
    }

    public ServerApiPaging getPaging()
    {
        return mPaging;
    }

    @Override
    public String toString()
    {
        return "ServerApiInstallationList" + "{" +
                "mData=" + mData + "," +
                "mPaging=" + mPaging +
                "}";
    }
}
