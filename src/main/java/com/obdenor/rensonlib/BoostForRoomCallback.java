package com.obdenor.rensonlib;

/**
 * Receives the result of a BoostForRoom request: an error code string or the resulting state.
 */
public abstract class BoostForRoomCallback {
    /**
     * On error while sending BoostForRoom request
     * @param error Error code
     */
    public abstract void onBoostForRoomError(String error);

    /**
     * On success of BoostForRoom request
     * @param boostForRoomInfo Contains the current BoostForRoom state and information
     */
    public abstract void onBoostForRoomSuccess(BoostForRoomInfo boostForRoomInfo);
}
