package com.obdenor.rensonlib;

/** Sorting to apply to a request.
  * 
  * Description of the Immutable Data class ServerApiSortingRequest
 */
public final class ServerApiSortingRequest {
    /** 
     * Name of the field to sort on (ex. age)
     */
    final String mField;

    /** 
     * Sorting direction
     */
    final String mDir;

    /**
     * Field and direction are plain strings, not checked here against SortingDirection or any
     * field list; null is kept as is.
     */
    public ServerApiSortingRequest(
        String field,
        String dir
    ) {
        this.mField = field;
        this.mDir = dir;
    }

    public String getField() {
        return mField;
    }

    public String getDir() {
        return mDir;
    }

    @Override
    public String toString() {
        return "ServerApiSortingRequest{" +
                "mField=" + mField + "," +
                "mDir=" + mDir +
        "}";
    }
}
