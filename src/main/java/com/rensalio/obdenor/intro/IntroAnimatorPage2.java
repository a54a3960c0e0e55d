/*
 * Sets the third intro page for a progress between 0 and 1. It reverses Page1's entrance. The text
 * phone and the eco, intense, health and room images fade out as 1 − progress. At the same time
 * the room slides down by its height times the progress and the details image slides up into
 * place. It also zeroes the tip detail alpha, which Page3 reads to pick its branch. Everything
 * plays at once with zero duration.
 */
package com.rensalio.obdenor.intro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class IntroAnimatorPage2 extends IntroAnimatorPage {

    @Override
    public void progress(float progress) {
        if( progress < 0 || progress > 1 ) return;

        // The details image is shown again because Page1 hides it.
        imgDetails.setVisibility(View.VISIBLE);
        imgPhoneCenter.setTranslationX(0);
        imgPhoneCenterWithText.setTranslationX(0);
        layoutScreen.setTranslationX(0);
        // Page3 animates the tip detail only when its alpha is above 0, so resetting it here
        // steers Page3 into its other branch after this page runs.
        imgTipDetail.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);

        ObjectAnimator objAnimatorPhoneCenterAlpha = ObjectAnimator.ofFloat(imgPhoneCenterWithText,
                "alpha",
                IntroAnimatorConstants.PAGE_ALPHA_END -
                        (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        ObjectAnimator objAnimatorEcoAlpha = ObjectAnimator.ofFloat(imgEco,
                "alpha",
                IntroAnimatorConstants.PAGE_ALPHA_END -
                        (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        ObjectAnimator objAnimatorIntenseAlpha = ObjectAnimator.ofFloat(imgIntense,
                "alpha",
                IntroAnimatorConstants.PAGE_ALPHA_END -
                        (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        ObjectAnimator objAnimatorHealthAlpha = ObjectAnimator.ofFloat(imgHealth,
                "alpha",
                IntroAnimatorConstants.PAGE_ALPHA_END -
                        (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        // The room leaves downward by the same distance it entered on Page1; with a height of 400
        // at progress 0.5 it sits at 200.
        ObjectAnimator objAnimatorRoomTY = ObjectAnimator.ofFloat(imgRoom,
                "translationY",
                (progress * imgRoom.getHeight()));
        ObjectAnimator objAnimatorRoomAlpha = ObjectAnimator.ofFloat(imgRoom,
                "alpha",
                IntroAnimatorConstants.PAGE_ALPHA_END -
                        (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        // The details image enters from one height below: a height of 300 at progress 0.5 gives a
        // translationY of 150, and 0 at progress 1.
        ObjectAnimator objAnimatorDetailsTY = ObjectAnimator.ofFloat(imgDetails,
                "translationY",
                imgDetails.getHeight() - ((imgDetails.getHeight()) * progress));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objAnimatorEcoAlpha)
                .with(objAnimatorPhoneCenterAlpha)
                .with(objAnimatorIntenseAlpha)
                .with(objAnimatorHealthAlpha)
                .with(objAnimatorRoomTY)
                .with(objAnimatorRoomAlpha)
                .with(objAnimatorDetailsTY);

        animatorSet.setDuration(0);
        animatorSet.start();
    }

}
