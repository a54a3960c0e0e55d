/*
 * Stand-in for the unserved MPAndroidChart library: the chart's animation phase. The charts here
 * are never animated, so the values are drawn at their full height (phase 1).
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    private float mPhaseY = 1f;

    /** The share (0..1) of each y value drawn. */
    public float getPhaseY() {
        return mPhaseY;
    }
}
