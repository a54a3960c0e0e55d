/*
 * Holds two integers, a progress value and a remaining-time value, fixed at construction.
 */
package com.obdenor.rensonlib;

public final class Progress {
    
    /*package*/ final int mProgress;

    
    /*package*/ final int mTimeRemaining;

    /**
     * No range checks, so negative or out-of-range values are stored as given.
     */
    public Progress(
            int progress,
            int timeRemaining) {
        this.mProgress = progress;
        this.mTimeRemaining = timeRemaining;
    }

    public int getProgress() {
        return this.mProgress;
    }

    public int getTimeRemaining() {
        return this.mTimeRemaining;
    }

    @Override
    public String toString() {
        return "Progress{" +
                "mProgress=" + mProgress +
                "," + "mTimeRemaining=" + mTimeRemaining +
                "}";
    }
}
