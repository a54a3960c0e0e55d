/*
 * Sets the second intro page for a progress between 0 and 1. It shows the room image, hides the
 * details image and side phones, and centres the phones. It then fades the zoom image out while
 * the eco, intense and health images fade in. Meanwhile the room image slides up into place. All
 * animators run together with zero duration.
 */
package com.rensalio.obdenor.intro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class IntroAnimatorPage1 extends IntroAnimatorPage {

    @Override
    public void progress(float progress) {
        if( progress < 0 || progress > 1 ) return;

        // The room is made visible here because Page0 hides it; Page2 relies on the details image
        // being shown again later.
        imgRoom.setVisibility(View.VISIBLE);
        imgDetails.setVisibility(View.INVISIBLE);

        imgPhoneCenter.setTranslationX(0);
        imgPhoneCenterWithText.setTranslationX(0);
        imgPhoneLeft.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgPhoneRight.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);

        // Computes 1 − progress: at progress 0.25, (0.25 − 1) × −1 = 0.75, the mirror of Page0's
        // fade-in.
        ObjectAnimator objAnimatorZoomAlpha = ObjectAnimator.ofFloat(imgZoom,
                "alpha",
                ((IntroAnimatorConstants.PAGE_ALPHA_END * progress) - IntroAnimatorConstants.PAGE_ALPHA_END) *
                        -1);
        ObjectAnimator objAnimatorEcoAlpha = ObjectAnimator.ofFloat(imgEco,
                "alpha",
                (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        ObjectAnimator objAnimatorIntenseAlpha = ObjectAnimator.ofFloat(imgIntense,
                "alpha",
                (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        ObjectAnimator objAnimatorHealthAlpha = ObjectAnimator.ofFloat(imgHealth,
                "alpha",
                (progress * IntroAnimatorConstants.PAGE_ALPHA_END));
        // The room starts one full height below its place and rises to 0; a height of 400 at
        // progress 0.25 gives 300.
        ObjectAnimator objAnimatorRoomTY = ObjectAnimator.ofFloat(imgRoom,
                "translationY",
                (imgRoom.getHeight() - (imgRoom.getHeight() * progress)));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objAnimatorZoomAlpha)
                .with(objAnimatorEcoAlpha)
                .with(objAnimatorIntenseAlpha)
                .with(objAnimatorHealthAlpha)
                .with(objAnimatorRoomTY);
        animatorSet.setDuration(0);
        animatorSet.start();
    }

}
