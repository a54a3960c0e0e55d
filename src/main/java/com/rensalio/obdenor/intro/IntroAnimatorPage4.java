/*
 * Sets the last intro page: for progress between 0 and 1 it only hides the room and details images
 * that Page3 shows, without building any animators.
 */
package com.rensalio.obdenor.intro;

import android.view.View;

public class IntroAnimatorPage4 extends IntroAnimatorPage {

    @Override
    public void progress(float progress) {
        if( progress < 0 || progress > 1 ) return;

        imgRoom.setVisibility(View.INVISIBLE);
        imgDetails.setVisibility(View.INVISIBLE);
    }

}
