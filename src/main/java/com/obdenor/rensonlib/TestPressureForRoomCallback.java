/*
 * Abstract callback returning either an error string or the TestPressureForRoomInfo for a room.
 */
package com.obdenor.rensonlib;

public abstract class TestPressureForRoomCallback {
    public abstract void onError(String error);

    public abstract void onSuccess(TestPressureForRoomInfo testPressureForRoomInfo);
}
