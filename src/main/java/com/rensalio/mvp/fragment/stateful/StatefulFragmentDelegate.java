/*
 * Carries the shared behaviour of a stateful fragment, which forwards its lifecycle calls here:
 * attach, create, view creation, start, resume, state save, view destruction and destroy. Dialogs
 * are shown through the fragment's child FragmentManager. While the state is saved or the fragment
 * is not added, they are queued instead and shown on the next resume. Icepick saves and restores
 * instance state, and ButterKnife binds views. The last loaded Animation and Animator are kept so
 * that endAnimation can finish them.
 */
package com.rensalio.mvp.fragment.stateful;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.rensalio.mvp.LayoutResView;

import icepick.Icepick;

import java.util.LinkedList;

public class StatefulFragmentDelegate implements StatefulFragment {

    private final Fragment fragment;
    private Unbinder unbinder;
    /**
     * First-in-first-out queue of dialogs and their tags waiting for the next resume; guarded by
     * locking on the queue itself.
     */
    private final LinkedList<Pair<DialogFragment, String>> pendingDialogFragments = new LinkedList<>();
    /**
     * Set when instance state is saved and cleared on start or resume. Showing a dialog while it
     * is set would commit a transaction after the state save, which FragmentManager rejects.
     */
    private boolean stateSaved;
    private DialogFragmentLifecycleCallbacks fragmentLifecycleCallbacks = new DialogFragmentLifecycleCallbacks();

    private Animation animation;
    private Animator animator;

    public StatefulFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void endAnimation() {
        // Scaling the remaining duration to zero makes the Animation finish at once; the Animator
        // is instead jumped straight to its end values.
        if (animation != null && !animation.hasEnded()) {
            animation.scaleCurrentDuration(0);
        }

        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        if (!isStateSaved() && isAdded()) {
            dialogFragment.show(getFragmentManager(), tag);
        } else {
            queueDialogFragment(dialogFragment, tag);
        }
    }

    public void onFragmentAttached(Fragment f, Context context) {
        // Registered non-recursively on the child manager, so only dialogs created directly in it
        // are tracked, and only until onFragmentCreated unregisters the callbacks.
        getFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
    }

    @SuppressWarnings("UnusedParameters")
    public void onFragmentCreated(Fragment f, Bundle savedInstanceState) {
        FragmentArgs.inject(f);
        getFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        // Dialogs created by the child manager before this point are dismissed
        fragmentLifecycleCallbacks.dismissDialogFragments();
    }

    /**
     * The type variable named Fragment requires f to be both a support Fragment and a
     * LayoutResView. Icepick fields are restored before the layout is inflated. attachToRoot is
     * false because the fragment manager adds the returned view itself.
     */
    public <Fragment extends android.support.v4.app.Fragment & LayoutResView>
    View onCreateFragmentView(Fragment f, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Icepick.restoreInstanceState(f, savedInstanceState);
        return inflater.inflate(f.getLayoutRes(), container, false);
    }

    public void onFragmentViewCreated(Fragment f, View v, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(f, v);
    }

    @SuppressWarnings("UnusedParameters")
    public void onFragmentStarted(Fragment f) {
        stateSaved = false;
    }

    @SuppressWarnings("UnusedParameters")
    public void onFragmentResumed(Fragment f) {
        stateSaved = false;
        dequeueDialogFragments();
    }

    public void onFragmentInstanceStateSaved(Fragment f, Bundle outState) {
        stateSaved = true;
        Icepick.saveInstanceState(f, outState);
    }

    @SuppressWarnings("UnusedParameters")
    public void onFragmentViewDestroyed(Fragment f) {
        // Requires onFragmentViewCreated to have run first, because unbinder is null until then.
        unbinder.unbind();
        unbinder = null;
    }

    @SuppressWarnings("UnusedParameters")
    public void onFragmentDestroyed(Fragment f) {
        // Dialogs still queued because no resume came are dropped here and never shown.
        clearDialogFragments();
    }

    public Animation createAnimation(Context context, int resId, Animation defaultAnimation) {
        try {
            // Any exception while loading, such as an unknown resource id, falls back to the
            // default. The chosen value is kept so endAnimation can finish it.
            animation = AnimationUtils.loadAnimation(context, resId);
        } catch (Exception ignored) {
            animation = defaultAnimation;
        }
        return animation;
    }

    public Animator createAnimator(Context context, int id, Animator defaultAnimator) {
        try {
            animator = AnimatorInflater.loadAnimator(context, id);
        } catch (Exception ignored) {
            animator = defaultAnimator;
        }
        return animator;
    }

    private void clearDialogFragments() {
        synchronized (pendingDialogFragments) {
            pendingDialogFragments.clear();
        }
    }

    private void dequeueDialogFragments() {
        synchronized (pendingDialogFragments) {
            while (!pendingDialogFragments.isEmpty()) {
                Pair<DialogFragment, String> pair = pendingDialogFragments.removeFirst();
                pair.first.show(getFragmentManager(), pair.second);
            }
        }
    }

    private FragmentManager getFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    private boolean isAdded() {
        return fragment.isAdded();
    }

    private boolean isStateSaved() {
        return stateSaved || getFragmentManager().isStateSaved();
    }

    private void queueDialogFragment(DialogFragment dialogFragment, String tag) {
        synchronized (pendingDialogFragments) {
            pendingDialogFragments.addLast(new Pair<>(dialogFragment, tag));
        }
    }
}
