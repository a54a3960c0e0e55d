/*
 * Wraps one paged-request object for a city listing. The reference is stored as given, and
 * toString prints its contents nested.
 */
package com.obdenor.rensonlib;

public final class ServerApiCitiesListRequest {
    final ServerApiPagedRequest mPagedRequest;

    public ServerApiCitiesListRequest(ServerApiPagedRequest pagedRequest) {
        this.mPagedRequest = pagedRequest;
    }

    public ServerApiPagedRequest getPagedRequest() {
        return mPagedRequest;
    }

    @Override
    public String toString() {
        return "ServerApiCitiesListRequest{" +
                "mPagedRequest=" + mPagedRequest +
        "}";
    }
}
