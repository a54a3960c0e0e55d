/*
 * Paging details returned alongside a page of installations or projects: current page, page size,
 * number of pages and total record count.
 */
package com.obdenor.rensonlib;

public final class ServerApiPaging
{
    final int mPage;

    final int mPageSize;

    /**
     * Stored as received; nothing here derives it from mTotalRecordCount and mPageSize or checks
     * that they agree.
     */
    final int mPageCount;

    final int mTotalRecordCount;

    public ServerApiPaging(
        int page,
        int pageSize,
        int pageCount,
        int totalRecordCount)
    {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mPageCount = pageCount;
        this.mTotalRecordCount = totalRecordCount;
    }

    public int getPage()
    {
        return mPage;
    }

    public int getPageSize()
    {
        return mPageSize;
    }

    public int getPageCount()
    {
        return mPageCount;
    }

    public int getTotalRecordCount()
    {
        return mTotalRecordCount;
    }

    @Override
    public String toString()
    {
        // For example, ServerApiPaging{mPage=1,mPageSize=20,mPageCount=3,mTotalRecordCount=45}.
        return "ServerApiPaging" + "{" +
                "mPage=" + mPage + "," +
                "mPageSize=" + mPageSize + "," +
                "mPageCount=" + mPageCount + "," +
                "mTotalRecordCount=" + mTotalRecordCount +
                "}";
    }
}
