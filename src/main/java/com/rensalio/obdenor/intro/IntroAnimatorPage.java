/*
 * Shared base for the intro page animators: holds the views they move, and declares the one call
 * that sets those views for a given page progress.
 */
package com.rensalio.obdenor.intro;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class IntroAnimatorPage {

    RelativeLayout layoutScreen;

    ImageView imgRoom;
    ImageView imgDetails;
    ImageView imgEco;
    ImageView imgIntense;
    ImageView imgHealth;
    ImageView imgTipDetail;
    ImageView imgTip;
    ImageView imgZoom;
    ImageView imgPhoneLeft;
    ImageView imgPhoneRight;
    ImageView imgPhoneCenter;
    ImageView imgPhoneCenterWithText;

    /**
     * Implementations ignore values outside 0..1 and dereference these fields directly, so the
     * fields they use must be assigned first.
     */
    public abstract void progress(float progress);

}
