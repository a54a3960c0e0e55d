/*
 * Describes which slice of a list to request: page number, page size, a sorting request and a
 * filter string. It is nested inside the installation list request types and stores its inputs
 * without any checks.
 */
package com.obdenor.rensonlib;

public final class ServerApiPagedRequest
{
    /**
     * Neither page nor pageSize is range-checked, so zero and negative values are stored as given.
     */
    final int mPage;

    final int mPageSize;

    final ServerApiSortingRequest mSort;

    final String mFilter;

    public ServerApiPagedRequest(
        int page,
        int pageSize,
        ServerApiSortingRequest sort,
        String filter)
    {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mSort = sort;
        this.mFilter = filter;
    }

    public int getPage()
    {
        return mPage;
    }

    public int getPageSize()
    {
        return mPageSize;
    }

    public ServerApiSortingRequest getSort()
    {
        return mSort;
    }

    public String getFilter()
    {
        return mFilter;
    }

    @Override
    public String toString()
    {
        return "ServerApiPagedRequest" + "{" +
                "mPage=" + mPage + "," +
                "mPageSize=" + mPageSize + "," +
                "mSort=" + mSort + "," +
                "mFilter=" + mFilter +
                "}";
    }
}
