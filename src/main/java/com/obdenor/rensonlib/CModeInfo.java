/*
 * Immutable snapshot delivered to CModeCallback.onSuccess, holding the C-mode enabled flag and the
 * remaining time as an int. It adds no equals or hashCode, so instances compare by identity.
 */
package com.obdenor.rensonlib;

public final class CModeInfo {
    public CModeInfo(boolean enabled, int remaining) {
        this.mEnabled = enabled;
        this.mRemaining = remaining;
    }

    /** True when c-mode is enabled */
    public boolean getEnabled() { return this.mEnabled; }
    /** Remaining time of the c-mode */
    public int getRemaining() { return this.mRemaining; }

    final boolean mEnabled;
    final int mRemaining;

    @Override
    public String toString() {
        return "CModeInfo{" +
            "mEnabled=" + this.mEnabled +
            ",mRemaining=" + this.mRemaining +
        "}";
    }
}
