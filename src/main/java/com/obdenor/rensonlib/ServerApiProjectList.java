/*
 * Pairs one page of projects with its paging information, as passed to
 * ServerApiProjectListCallback.onSuccess.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerApiProjectList
{
    final ArrayList<ServerApiProject> mData;

    final ServerApiPaging mPaging;

    public ServerApiProjectList(
        ArrayList<ServerApiProject> data,
        ServerApiPaging paging)
    {
        // Both references are kept as given, so getData returns the caller's own list.
        this.mData = data;
        this.mPaging = paging;
    }

    public ArrayList<ServerApiProject> getData()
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
        return "ServerApiProjectList" + "{" +
                "mData=" + mData + "," +
                "mPaging=" + mPaging +
                "}";
    }
}
