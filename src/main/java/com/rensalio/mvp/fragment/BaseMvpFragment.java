/*
 * Base for Mosby MvpFragment subclasses, wired the same way as the plain fragment base. Callbacks
 * run the Mosby superclass first and then notify a StatefulFragmentDelegate. Injection happens at
 * the start of onCreate, ahead of super.onCreate. The delegate builds the content view, resolves
 * transition animations and shows dialogs. Concrete subclasses must provide createPresenter and
 * the layout contract.
 */
package com.rensalio.mvp.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AnimatorRes;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.fragment.stateful.StatefulFragment;
import com.rensalio.mvp.fragment.stateful.StatefulFragmentDelegate;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

public abstract class BaseMvpFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends MvpFragment<V, P> implements BaseInjector, LayoutResView, StatefulFragment {

    /**
     * One delegate per fragment instance, built with this fragment before any lifecycle callback
     * arrives.
     */
    private final StatefulFragmentDelegate statefulFragmentDelegate = new StatefulFragmentDelegate(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        statefulFragmentDelegate.onFragmentAttached(this, context);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before the Mosby superclass runs its onCreate, so presenter-related code
        // reached from there can use injected fields.
        injectDependencies();
        super.onCreate(savedInstanceState);
        statefulFragmentDelegate.onFragmentCreated(this, savedInstanceState);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass onCreateView is not called; the delegate alone produces the view.
        return statefulFragmentDelegate.onCreateFragmentView(this, inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Running super first lets the Mosby base handle the new view before the delegate is told
        // about it.
        super.onViewCreated(view, savedInstanceState);
        statefulFragmentDelegate.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        statefulFragmentDelegate.onFragmentStarted(this);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        statefulFragmentDelegate.onFragmentResumed(this);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        statefulFragmentDelegate.onFragmentInstanceStateSaved(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        statefulFragmentDelegate.onFragmentViewDestroyed(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        statefulFragmentDelegate.onFragmentDestroyed(this);
    }

    @Override
    public final Animation onCreateAnimation(@AnimatorRes int transit, boolean enter, @AnimatorRes int nextAnim) {
        // Passes the framework's default animation to the delegate as the fallback for nextAnim;
        // final so subclasses cannot bypass the delegate.
        return statefulFragmentDelegate.createAnimation(getContext(), nextAnim, super.onCreateAnimation(transit, enter, nextAnim));
    }

    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, @AnimatorRes int nextAnim) {
        return statefulFragmentDelegate.createAnimator(getContext(), nextAnim, super.onCreateAnimator(transit, enter, nextAnim));
    }

    @Override
    public final ApplicationComponent getApplicationComponent() {
        // Depends on getContext(), which is null before onAttach and after detach.
        return BaseApplication.getApplicationComponent(getContext());
    }

    @Override
    public final void endAnimation() {
        statefulFragmentDelegate.endAnimation();
    }

    @Override
    public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
        statefulFragmentDelegate.showDialogFragment(dialogFragment, tag);
    }

    @Override
    public abstract P createPresenter();
}
