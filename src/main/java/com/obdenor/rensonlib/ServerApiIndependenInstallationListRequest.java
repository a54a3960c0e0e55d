/*
 * Wraps a single paged request (page, size, sort, filter) for an installation list, storing it
 * unchanged and exposing it through getPagedRequest.
 */
package com.obdenor.rensonlib;

public final class ServerApiIndependenInstallationListRequest
{
    final ServerApiPagedRequest mPagedRequest;

    public ServerApiIndependenInstallationListRequest(
        ServerApiPagedRequest pagedRequest)
    {
        this.mPagedRequest = pagedRequest;
    }

    public ServerApiPagedRequest getPagedRequest()
    {
        return mPagedRequest;
    }

    @Override
    public String toString()
    {
        // Nests the paged request's own toString, or prints null if none was given.
        return "ServerApiIndependenInstallationListRequest" + "{" +
                "mPagedRequest=" + mPagedRequest +
                "}";
    }
}
