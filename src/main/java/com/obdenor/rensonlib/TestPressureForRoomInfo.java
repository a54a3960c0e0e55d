package com.obdenor.rensonlib;

/** Status of the test pressure for a room.
  * 
  * Description of the Immutable Data class TestPressureForRoomInfo
 */
public final class TestPressureForRoomInfo {
    /** 
     * Whether the test pressure is enabled
     */
    final boolean mEnabled;

    /** 
     * Time remaining
     */
    final int mRemaining;

    /**
     * Remaining is a plain int with no unit or lower bound enforced; enabled and remaining are not
     * cross-checked.
     */
    public TestPressureForRoomInfo(
        boolean enabled,
        int remaining
    ) {
        this.mEnabled = enabled;
        this.mRemaining = remaining;
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public int getRemaining() {
        return mRemaining;
    }

    @Override
    public String toString() {
        return "TestPressureForRoomInfo{" +
                "mEnabled=" + mEnabled + "," +
                "mRemaining=" + mRemaining +
        "}";
    }
}
