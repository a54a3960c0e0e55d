/*
 * Adds the particle background to an ObdenorMvpActivity: onCreate, onResume and onPause each call
 * the superclass first and then the matching step of one ParticlesSystemDelegate, whose particle
 * view goes in at the back of the content view after super.onCreate returns.
 */
package com.rensalio.obdenor.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.activity.ObdenorMvpActivity;

/**
 * An MVP activity that shows the background getDefaultBackgroundResId() names behind moving
 * particles.
 */
public abstract class ParticlesSystemMvpActivity<V extends MvpView, P extends BaseMvpPresenter<V>> extends ObdenorMvpActivity<V, P> {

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
     * Called once from onCreate, so it must not depend on fields a subclass sets after its own
     * super.onCreate call.
     */
    @DrawableRes
    protected abstract int getDefaultBackgroundResId();
}
