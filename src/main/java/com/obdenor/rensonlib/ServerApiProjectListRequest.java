package com.obdenor.rensonlib;

/** Request for the list of all the projects.
  * 
  * Description of the Immutable Data class ServerApiProjectListRequest
 */
public final class ServerApiProjectListRequest {
    /** 
     * Requests archived projects only.
     */
    final boolean mArchived;

    /** 
     * Request ready-to-send projects only.
     */
    final boolean mReadyToSend;

    /** 
     * Request for which page of results is needed.
     */
    final ServerApiPagedRequest mPagedRequest;

    /**
     * Both flags are stored independently; nothing here rejects both being true or a null paged
     * request.
     */
    public ServerApiProjectListRequest(
        boolean archived,
        boolean readyToSend,
        ServerApiPagedRequest pagedRequest
    ) {
        this.mArchived = archived;
        this.mReadyToSend = readyToSend;
        this.mPagedRequest = pagedRequest;
    }

    public boolean getArchived() {
        return mArchived;
    }

    public boolean getReadyToSend() {
        return mReadyToSend;
    }

    /**
     * Returns the same paging object passed to the constructor, or null if null was passed.
     */
    public ServerApiPagedRequest getPagedRequest() {
        return mPagedRequest;
    }

    @Override
    public String toString() {
        return "ServerApiProjectListRequest{" +
                "mArchived=" + mArchived + "," +
                "mReadyToSend=" + mReadyToSend + "," +
                "mPagedRequest=" + mPagedRequest +
        "}";
    }
}
