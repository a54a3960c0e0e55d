/*
 * Holds the fixed start and end values the intro page animators interpolate between: alpha runs
 * from 0 to 1, and the two scale pairs grow views from a reduced size up to full size.
 */
package com.rensalio.obdenor.intro;

public class IntroAnimatorConstants {

    public static final float PAGE_ALPHA_START = 0f;
    public static final float PAGE_ALPHA_END = 1f;

    /**
     * Zoom image scale: at progress 0.5 a page computes 0.92 + 0.5 × (1 − 0.92) = 0.96.
     */
    public static final float PAGE_0_ZOOM_SCALE_X_START = 0.92f;
    public static final float PAGE_0_ZOOM_SCALE_X_END = 1f;
    public static final float PAGE_0_ZOOM_SCALE_Y_START = 0.92f;
    public static final float PAGE_0_ZOOM_SCALE_Y_END = 1f;

    public static final float PAGE_0_PHONE_CENTER_SCALE_X_START = 0.9f;
    public static final float PAGE_0_PHONE_CENTER_SCALE_X_END = 1f;
    public static final float PAGE_0_PHONE_CENTER_SCALE_Y_START = 0.9f;
    public static final float PAGE_0_PHONE_CENTER_SCALE_Y_END = 1f;
}
