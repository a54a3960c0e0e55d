package com.rensalio.obdenor.activity;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;

import com.rensalio.obdenor.widget.ParticleSystemView;

/**
 * Shared by the particle activities. The default background goes on the activity's content view,
 * where fragments may later cross-fade it to another one, and the particles are drawn over it,
 * behind the activity's layout. They move only while the activity is resumed.
 */
class ParticlesSystemDelegate {

    private ParticleSystemView particleSystemView;

    /**
     * Must run after the content view is set.
     */
    void onActivityCreated(Activity activity, @DrawableRes int backgroundResId) {
        final ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.setBackgroundResource(backgroundResId);
        particleSystemView = new ParticleSystemView(activity);
        contentView.addView(particleSystemView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void onActivityResumed() {
        particleSystemView.resume();
    }

    void onActivityPaused() {
        particleSystemView.pause();
    }
}
