/*
 * Same particle handling as the other particle activities, on a ToolbarActivity: one delegate per
 * activity, given onCreate, onResume and onPause only after the superclass has handled each, so
 * the particles run while the activity is resumed.
 */
package com.rensalio.obdenor.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;

import com.rensalio.obdenor.toolbar.ToolbarActivity;

/**
 * A ToolbarActivity that shows the background getDefaultBackgroundResId() names behind moving
 * particles.
 */
public abstract class ParticlesSystemToolbarActivity extends ToolbarActivity {

    private final ParticlesSystemDelegate particlesSystemDelegate = new ParticlesSystemDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        particlesSystemDelegate.onActivityCreated(this, getDefaultBackgroundResId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        particlesSystemDelegate.onActivityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        particlesSystemDelegate.onActivityPaused();
    }

    /**
     * Its value is read once, during onCreate.
     */
    @DrawableRes
    protected abstract int getDefaultBackgroundResId();
}
