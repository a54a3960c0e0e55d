/*
 * Sets the fourth intro page for a progress between 0 and 1. It shows the room and details images,
 * zeroes the earlier pages' feature and zoom alphas, and slides the details image down out of
 * view. Depending on the current tip detail alpha, it either raises the tip detail into place or
 * fades in the tip image and the text phone. Animators play together with zero duration.
 */
package com.rensalio.obdenor.intro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class IntroAnimatorPage3 extends IntroAnimatorPage {

    @Override
    public void progress(float progress) {
        if( progress < 0 || progress > 1 ) return;

        imgRoom.setVisibility(View.VISIBLE);
        imgDetails.setVisibility(View.VISIBLE);

        // Clears fades that Page0 and Page1 apply, so those images stay hidden on this page.
        imgEco.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgIntense.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgHealth.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgZoom.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);

        // Mirrors Page2's entrance: the details image moves down from 0 to its full height as
        // progress goes from 0 to 1.
        ObjectAnimator objAnimatorDetailsTranslationY = ObjectAnimator.ofFloat(imgDetails,
                "translationY",
                (progress * imgDetails.getHeight()));
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = animatorSet.play(objAnimatorDetailsTranslationY);
        // The branch depends on the alpha left by earlier calls: Page2 sets it to 0, so after a
        // Page2 call the else branch runs unless other code raises it, while the if branch keeps
        // the alpha equal to the progress.
        if( imgTipDetail.getAlpha() > 0 ) {
            ObjectAnimator objAnimatorTipDetailTranslationY = ObjectAnimator.ofFloat(imgTipDetail,
                    "translationY",
                    imgTipDetail.getHeight() -
                            ((imgTipDetail.getHeight()) * progress));
            ObjectAnimator objAnimatorTipDetailAlpha = ObjectAnimator.ofFloat(imgTipDetail,
                    "alpha",
                    (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
            builder.with(objAnimatorTipDetailTranslationY);
            builder.with(objAnimatorTipDetailAlpha);
        }
        else {
            ObjectAnimator objAnimatorTipAlpha = ObjectAnimator.ofFloat(imgTip,
                    "alpha",
                    (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
            ObjectAnimator objAnimatorPhoneCenterAlpha = ObjectAnimator.ofFloat(imgPhoneCenterWithText,
                    "alpha",
                    (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
            builder.with(objAnimatorTipAlpha);
            builder.with(objAnimatorPhoneCenterAlpha);
        }

        animatorSet.setDuration(0);
        animatorSet.start();
    }

}
