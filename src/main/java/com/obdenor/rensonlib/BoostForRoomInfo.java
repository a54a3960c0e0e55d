/*
 * Immutable result handed to BoostForRoomCallback.onBoostForRoomSuccess, carrying the enabled
 * flag, the remaining amount and the level as plain ints with no range checks. It has no equals
 * override, so instances compare by identity.
 */
package com.obdenor.rensonlib;

public final class BoostForRoomInfo {
    public BoostForRoomInfo(boolean isEnabled, int remaining, int level) {
        this.mEnabled = isEnabled;
        this.mRemaining = remaining;
        this.mLevel = level;
    }

    public boolean getEnabled() { return this.mEnabled; }
    public int getRemaining() { return this.mRemaining; }
    public int getLevel() { return this.mLevel; }

    final boolean mEnabled;
    final int mRemaining;
    final int mLevel;

    @Override
    public String toString() {
        return "BoostForRoomInfo{" +
            "mEnabled=" + this.mEnabled +
            ",mRemaining=" + this.mRemaining +
            ",mLevel=" + this.mLevel +
        "}";
    }
}
