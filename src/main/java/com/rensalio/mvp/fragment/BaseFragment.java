/*
 * Base for plain support-library fragments. Most lifecycle callbacks run the superclass first and
 * then notify a per-instance StatefulFragmentDelegate. That delegate also supplies the content
 * view, the transition animations and dialog display. Dependency injection runs at the very start
 * of onCreate, before the superclass and the delegate. Subclasses customise through
 * injectDependencies and the LayoutResView contract. The animation, dialog and component accessors
 * are final, so each one goes through the delegate or the application.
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

import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.fragment.stateful.StatefulFragment;
import com.rensalio.mvp.fragment.stateful.StatefulFragmentDelegate;

public abstract class BaseFragment extends Fragment implements BaseInjector, LayoutResView, StatefulFragment {

    /**
     * Created in the field initializer with this fragment, so the delegate exists before onAttach
     * and lives exactly as long as this fragment instance.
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
        // Runs before super.onCreate so that anything the framework or the delegate triggers
        // during creation can already use injected fields.
        injectDependencies();
        super.onCreate(savedInstanceState);
        statefulFragmentDelegate.onFragmentCreated(this, savedInstanceState);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass is not consulted here; the view is whatever the delegate inflates or
        // returns, which may be null.
        return statefulFragmentDelegate.onCreateFragmentView(this, inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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
        // The framework's default animation is computed first and passed in, and the delegate
        // decides what to return for nextAnim.
        return statefulFragmentDelegate.createAnimation(getContext(), nextAnim, super.onCreateAnimation(transit, enter, nextAnim));
    }

    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, @AnimatorRes int nextAnim) {
        return statefulFragmentDelegate.createAnimator(getContext(), nextAnim, super.onCreateAnimator(transit, enter, nextAnim));
    }

    @Override
    public final ApplicationComponent getApplicationComponent() {
        // Looked up through getContext(), which is null while the fragment is not attached.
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
    public void injectDependencies() {

    }
}
