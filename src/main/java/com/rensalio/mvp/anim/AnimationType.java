package com.rensalio.mvp.anim;

import android.support.annotation.AnimRes;

import com.rensalio.mvp.R;

/**
 * The animations of a screen change: enter and exit when a screen is shown over another, pop
 * enter and pop exit when it is taken away again. NONE uses 0, which means no animation.
 */
public enum AnimationType {
    NONE(0, 0, 0, 0),
    FADE(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out),
    SLIDE(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right),
    /**
     * Cards rise from the bottom and drop back down.
     */
    CARD(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom);

    private final int enterAnim;
    private final int exitAnim;
    private final int popEnterAnim;
    private final int popExitAnim;

    AnimationType(@AnimRes int enterAnim, @AnimRes int exitAnim, @AnimRes int popEnterAnim, @AnimRes int popExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    @AnimRes
    public int getEnterAnim() {
        return enterAnim;
    }

    @AnimRes
    public int getExitAnim() {
        return exitAnim;
    }

    @AnimRes
    public int getPopEnterAnim() {
        return popEnterAnim;
    }

    @AnimRes
    public int getPopExitAnim() {
        return popExitAnim;
    }
}
