/*
 * Base for Mosby view-state fragments, wired like the other fragment bases but through a private
 * delegate subclass. That subclass tracks whether the next view creation is the very first one or
 * follows a saved instance state. When a view is rebuilt with neither, for example on return from
 * the back stack, and a view state is held, Mosby's delegate onCreate is called again with the
 * bundle. The flag starts true, is cleared after each view creation and is set again whenever
 * instance state is saved.
 */
package com.rensalio.mvp.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AnimatorRes;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.MvpViewStateFragment;
import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.fragment.stateful.StatefulFragment;
import com.rensalio.mvp.fragment.stateful.StatefulFragmentDelegate;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;

public abstract class BaseMvpViewStateFragment<V extends MvpView, P extends BaseMvpPresenter<V>, VS extends BaseMvpViewState<V>> extends MvpViewStateFragment<V, P, VS> implements BaseInjector, LayoutResView, StatefulFragment {

    /**
     * An inner-class instance, so the delegate can read this fragment's viewState field and call
     * getMvpDelegate.
     */
    private final MvpViewStateFragmentDelegate mvpViewStateFragmentDelegate = new MvpViewStateFragmentDelegate(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mvpViewStateFragmentDelegate.onFragmentAttached(this, context);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes the Mosby view-state superclass's onCreate and the delegate.
        injectDependencies();
        super.onCreate(savedInstanceState);
        mvpViewStateFragmentDelegate.onFragmentCreated(this, savedInstanceState);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass onCreateView is skipped; the view comes from the delegate.
        return mvpViewStateFragmentDelegate.onCreateFragmentView(this, inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpViewStateFragmentDelegate.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        mvpViewStateFragmentDelegate.onFragmentStarted(this);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        mvpViewStateFragmentDelegate.onFragmentResumed(this);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpViewStateFragmentDelegate.onFragmentInstanceStateSaved(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mvpViewStateFragmentDelegate.onFragmentViewDestroyed(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        mvpViewStateFragmentDelegate.onFragmentDestroyed(this);
    }

    @Override
    public final Animation onCreateAnimation(@AnimatorRes int transit, boolean enter, @AnimatorRes int nextAnim) {
        return mvpViewStateFragmentDelegate.createAnimation(getContext(), nextAnim, super.onCreateAnimation(transit, enter, nextAnim));
    }

    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, @AnimatorRes int nextAnim) {
        return mvpViewStateFragmentDelegate.createAnimator(getContext(), nextAnim, super.onCreateAnimator(transit, enter, nextAnim));
    }

    @Override
    public final ApplicationComponent getApplicationComponent() {
        return BaseApplication.getApplicationComponent(getContext());
    }

    @Override
    public final void endAnimation() {
        mvpViewStateFragmentDelegate.endAnimation();
    }

    @Override
    public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
        mvpViewStateFragmentDelegate.showDialogFragment(dialogFragment, tag);
    }

    @Override
    public abstract P createPresenter();

    /**
     * Extends the shared delegate so hasBundleOrFirstCreation stays in step with view creation and
     * state saving.
     */
    private class MvpViewStateFragmentDelegate extends StatefulFragmentDelegate {
        /**
         * True before the first view creation and after every state save; false once a view has
         * been created since then.
         */
        private boolean hasBundleOrFirstCreation = true;

        private MvpViewStateFragmentDelegate(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void onFragmentViewCreated(Fragment fragment, View view, @Nullable Bundle savedInstanceState) {
            super.onFragmentViewCreated(fragment, view, savedInstanceState);

            // Trace: the first onViewCreated sees true, skips this and clears the flag. If the
            // view is then destroyed and rebuilt with no save in between, the next call sees false
            // and, with a viewState present, replays Mosby's onCreate. If onSaveInstanceState ran
            // in between, the flag is true again and the replay is skipped.
            if (!hasBundleOrFirstCreation && viewState != null) {
                // the viewstate is retained
                getMvpDelegate().onCreate(savedInstanceState);
            }
            // Cleared after every view creation, whether or not the replay ran.
            hasBundleOrFirstCreation = false;
        }

        @Override
        public void onFragmentInstanceStateSaved(Fragment fragment, Bundle outState) {
            super.onFragmentInstanceStateSaved(fragment, outState);

            // fragment is recreated from bundle
            hasBundleOrFirstCreation = true;
        }
    }
}
