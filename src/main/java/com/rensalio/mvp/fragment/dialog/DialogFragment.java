/*
 * Package-private base for the dialog fragments here. Lifecycle callbacks feed a
 * StatefulFragmentDelegate as in the fragment bases, while the Dialog itself comes from the
 * subclass's createDialog. It keeps optional cancel, dismiss and show listeners, each forwarded
 * after the framework's own handling. It unbinds the ButterKnife binding on dismiss. A dismiss
 * requested after state is saved, or while not added, is held back until the next onResume.
 */
package com.rensalio.mvp.fragment.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.AnimatorRes;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.animation.Animation;

import butterknife.Unbinder;

import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.fragment.stateful.StatefulFragment;
import com.rensalio.mvp.fragment.stateful.StatefulFragmentDelegate;

import icepick.Icepick;

abstract class DialogFragment extends android.support.v4.app.DialogFragment implements BaseInjector, StatefulFragment {

    private final StatefulFragmentDelegate statefulFragmentDelegate = new StatefulFragmentDelegate(this);

    /**
     * Set by subclasses when they bind views to the dialog; onDismiss unbinds it and clears it.
     */
    @Nullable
    Unbinder unbinder;

    private DialogInterface.OnCancelListener onCancelListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnShowListener onShowListener;

    /**
     * Set when dismiss() could not run immediately; the next onResume consumes it.
     */
    private boolean shouldDismiss;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        statefulFragmentDelegate.onFragmentAttached(this, context);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        statefulFragmentDelegate.onFragmentCreated(this, savedInstanceState);
    }

    @CallSuper
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The subclass builds the dialog here. A show listener registered before the dialog
        // existed is attached at this point.
        final Dialog dialog = createDialog(savedInstanceState);
        if (onShowListener != null) {
            dialog.setOnShowListener(onShowListener);
        }
        // Restores Icepick-annotated fields, such as a subclass's themeResId, from the saved
        // bundle.
        Icepick.restoreInstanceState(this, savedInstanceState);
        return dialog;
    }

    protected abstract Dialog createDialog(Bundle savedInstanceState);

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
        // Carries out a dismissal requested while it could not run; super.dismiss() is used so the
        // override's checks are skipped.
        if (shouldDismiss) {
            shouldDismiss = false;
            super.dismiss();
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        statefulFragmentDelegate.onFragmentInstanceStateSaved(this, outState);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        statefulFragmentDelegate.onFragmentDestroyed(this);
    }

    @Override
    public void dismiss() {
        // Dismissing after state is saved would commit a fragment transaction that the support
        // library rejects, so the request is parked instead. Example: dismiss() is called while
        // the app is in the background, which sets shouldDismiss, and the next onResume dismisses
        // the dialog.
        if (isStateSaved() || !isAdded()) {
            shouldDismiss = true;
        } else {
            super.dismiss();
        }
    }

    @CallSuper
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Animation onCreateAnimation(@AnimatorRes int transit, boolean enter, @AnimatorRes int nextAnim) {
        return statefulFragmentDelegate.createAnimation(getContext(), nextAnim, super.onCreateAnimation(transit, enter, nextAnim));
    }

    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, @AnimatorRes int nextAnim) {
        return statefulFragmentDelegate.createAnimator(getContext(), nextAnim, super.onCreateAnimator(transit, enter, nextAnim));
    }

    @CallSuper
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the view bindings made when the dialog was built or started, before the
        // external listener is notified.
        unbinder.unbind();
        unbinder = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final ApplicationComponent getApplicationComponent() {
        return BaseApplication.getApplicationComponent(getContext());
    }

    @Override
    public final void endAnimation() {
        statefulFragmentDelegate.endAnimation();
    }

    @Override
    public final void showDialogFragment(android.support.v4.app.DialogFragment dialogFragment, String tag) {
        statefulFragmentDelegate.showDialogFragment(dialogFragment, tag);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
        // A null listener is stored but does not clear a listener already set on an existing
        // dialog.
        if (this.onShowListener != null) {
            // An existing dialog gets the listener at once; otherwise onCreateDialog attaches it
            // later.
            final Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnShowListener(onShowListener);
            }
        }
    }
}
