/*
 * Sets the views of the first intro page to match a scroll progress between 0 and 1. It first puts
 * views that other pages change back into this page's state. It then builds one animator per
 * property, interpolating linearly from the START to the END constants. These grow the centre
 * phone, its text variant, the screen layout and the zoom image, fade the zoom image in, and slide
 * the side phones toward the centre once their width is known. All animators play together with
 * zero duration, so each call snaps the views to the values for that progress.
 */
package com.rensalio.obdenor.intro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class IntroAnimatorPage0 extends IntroAnimatorPage {

    @Override
    public void progress(float progress) {
        // Out-of-range progress leaves every view untouched; for example, 1.2 returns before any
        // reset.
        if( progress < 0 || progress > 1 ) return;

        // Page1 and Page3 make the room visible, and Page1 and Page3 raise these alphas, so this
        // page hides and zeroes them again on each call.
        imgRoom.setVisibility(View.INVISIBLE);
        imgEco.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgIntense.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgHealth.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);
        imgTip.setAlpha(IntroAnimatorConstants.PAGE_ALPHA_START);

        imgPhoneLeft.setAlpha(IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_X_END);
        imgPhoneRight.setAlpha(IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_X_END);
        // Keeps the centre phones at their laid-out horizontal position, so that only scale
        // changes them here.
        imgPhoneCenter.setTranslationX(0);
        imgPhoneCenterWithText.setTranslationX(0);

        // Linear scale: progress 0 gives 0.9, progress 0.5 gives 0.9 + 0.5 × 0.1 = 0.95, and
        // progress 1 gives full size 1.0.
        ObjectAnimator objAnimatorPhoneCenterScaleX = ObjectAnimator.ofFloat(imgPhoneCenter,
                "scaleX",
                IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_START + (progress * (IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_END - IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_START)));
        ObjectAnimator objAnimatorPhoneCenterScaleY = ObjectAnimator.ofFloat(imgPhoneCenter,
                "scaleY",
                IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_START + (progress * (IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_END - IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_START)));
        ObjectAnimator objAnimatorPhoneTextCenterScaleX = ObjectAnimator.ofFloat(imgPhoneCenterWithText,
                "scaleX",
                IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_START + (progress * (IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_END - IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_START)));
        ObjectAnimator objAnimatorPhoneTextCenterScaleY = ObjectAnimator.ofFloat(imgPhoneCenterWithText,
                "scaleY",
                IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_START + (progress * (IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_END - IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_START)));
        // The screen layout uses the phone-centre constants, so it scales in step with both centre
        // phone images.
        ObjectAnimator objAnimatorScreenScaleX = ObjectAnimator.ofFloat(layoutScreen,
                "scaleX",
                IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_START + (progress * ((IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_END - IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_X_START))));
        ObjectAnimator objAnimatorScreenScaleY = ObjectAnimator.ofFloat(layoutScreen,
                "scaleY",
                IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_START + (progress * ((IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_END - IntroAnimatorConstants.PAGE_0_PHONE_CENTER_SCALE_Y_START))));
        // The zoom image uses its own, smaller range from 0.92 to 1, so it grows less than the
        // phones over the same progress.
        ObjectAnimator objAnimatorZoomScaleX = ObjectAnimator.ofFloat(imgZoom,
                "scaleX",
                IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_X_START + (progress * (IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_X_END - IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_X_START)));
        ObjectAnimator objAnimatorZoomScaleY = ObjectAnimator.ofFloat(imgZoom,
                "scaleY",
                IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_Y_START + (progress * (IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_Y_END - IntroAnimatorConstants.PAGE_0_ZOOM_SCALE_Y_START)));
        // The alpha equals the progress, so the zoom image is invisible at 0 and opaque at 1.
        ObjectAnimator objAnimatorZoomAlpha = ObjectAnimator.ofFloat(imgZoom,
                "alpha",
                (progress * IntroAnimatorConstants.PAGE_ALPHA_END));

        // Every animator joins the same play/with group, so they all start together; the builder
        // is kept so that the side phone animators can be added conditionally below.
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = animatorSet.play(objAnimatorPhoneCenterScaleX)
                .with(objAnimatorPhoneCenterScaleY)
                .with(objAnimatorPhoneTextCenterScaleX)
                .with(objAnimatorPhoneTextCenterScaleY)
                .with(objAnimatorScreenScaleX)
                .with(objAnimatorScreenScaleY)
                .with(objAnimatorZoomScaleX)
                .with(objAnimatorZoomScaleY)
                .with(objAnimatorZoomAlpha);

        // Side phones slide in from a third of their width; skipped until laid out
        float translationX = imgPhoneLeft.getWidth() / 3f;
        if( translationX > 0 ) {
            // Example: a width of 300 gives a translation of 100; at progress 0.25 the left phone
            // sits at −75 and the right phone at +75, and at progress 1 both reach 0.
            ObjectAnimator objAnimatorPhoneLeftTranslationX = ObjectAnimator.ofFloat(imgPhoneLeft,
                    "translationX",
                    -translationX + ((translationX) * progress));
            ObjectAnimator objAnimatorPhoneRightTranslationX = ObjectAnimator.ofFloat(imgPhoneRight,
                    "translationX",
                    translationX - ((translationX) * progress));
            builder.with(objAnimatorPhoneLeftTranslationX)
                    .with(objAnimatorPhoneRightTranslationX);
        }

        // Each single-value ofFloat animates from the property's current value, and a zero
        // duration makes it land on the target at once instead of tweening.
        animatorSet.setDuration(0);
        animatorSet.start();
    }

}
