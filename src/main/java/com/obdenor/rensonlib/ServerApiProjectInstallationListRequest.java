/*
 * Request for the installations of one project: a project id string together with the paged
 * request that selects page, size, sort and filter.
 */
package com.obdenor.rensonlib;

public final class ServerApiProjectInstallationListRequest
{
    final String mProjectId;

    final ServerApiPagedRequest mPagedRequest;

    public ServerApiProjectInstallationListRequest(
        String projectId,
        ServerApiPagedRequest pagedRequest)
    {
        // Neither the id nor the paged request is checked for null; both are stored exactly as
        // passed.
        this.mProjectId = projectId;
        this.mPagedRequest = pagedRequest;
    }

    public String getProjectId()
    {
        return mProjectId;
    }

    public ServerApiPagedRequest getPagedRequest()
    {
        return mPagedRequest;
    }

    @Override
    public String toString()
    {
        return "ServerApiProjectInstallationListRequest" + "{" +
                "mProjectId=" + mProjectId + "," +
                "mPagedRequest=" + mPagedRequest +
                "}";
    }
}
