/*
 * Base for Mosby activities that keep a view state: it combines MvpViewStateActivity with the same
 * StatefulActivityDelegate as the other base activities, and each lifecycle callback forwards to
 * the delegate after the superclass has run. The delegate inflates the getLayoutRes layout, binds
 * views, persists intent extras across recreation, and holds back fragment transactions and
 * dialogs issued once state is saved. The view state type must extend BaseMvpViewState, and
 * subclasses implement injectDependencies.
 */
package com.rensalio.mvp.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.MvpViewStateActivity;
import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.activity.stateful.StatefulActivity;
import com.rensalio.mvp.activity.stateful.StatefulActivityDelegate;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.mvp.navigation.ActivityIntentStarter;

/**
 * Provides foundation for all activities in the project with Mosby pattern implemented.
 * <p>
 * Activity layout will be inflated with the Layout Res Id given by {@link #getLayoutRes()}.
 * <p>
 */
public abstract class BaseMvpViewStateActivity<
    V extends MvpView, P extends BaseMvpPresenter<V>, VS extends BaseMvpViewState<V>>
    extends MvpViewStateActivity<V, P, VS> implements BaseInjector, LayoutResView, StatefulActivity {

  /**
   * Uses the superclass fragment manager since the final override below returns the field being
   * initialised here, which is null until this initializer finishes.
   */
  private final StatefulActivityDelegate statefulActivityDelegate =
      new StatefulActivityDelegate(super.getSupportFragmentManager());

  @CallSuper @Override protected void onCreate(Bundle savedInstanceState) {
    // Dependencies are injected before Mosby's onCreate so presenter creation and view state setup
    // can use them.
    injectDependencies();
    super.onCreate(savedInstanceState);
    statefulActivityDelegate.onActivityCreated(this, savedInstanceState);
  }

  @CallSuper @Override public void onContentChanged() {
    super.onContentChanged();
    statefulActivityDelegate.onActivityContentChanged(this);
  }

  @CallSuper @Override protected void onStart() {
    super.onStart();
    statefulActivityDelegate.onActivityStarted(this);
  }

  @CallSuper @Override protected void onResume() {
    super.onResume();
    statefulActivityDelegate.onActivityResumed(this);
  }

  @CallSuper @Override protected void onResumeFragments() {
    super.onResumeFragments();
    statefulActivityDelegate.onActivityResumeFragments(this);
  }

  @CallSuper @Override protected void onPause() {
    super.onPause();
    statefulActivityDelegate.onActivityPaused(this);
  }

  @CallSuper @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Called after super.onSaveInstanceState has written its own state, so the delegate adds its
    // extras to the same outState and marks state as saved from here on.
    statefulActivityDelegate.onActivityInstanceStateSaved(this, outState);
  }

  @CallSuper @Override protected void onDestroy() {
    super.onDestroy();
    statefulActivityDelegate.onActivityDestroyed(this);
  }

  @CallSuper @Override public void finish() {
    // The flag is removed so the finish call that finishAfterTransition itself makes reaches
    // super.finish rather than re-entering this branch.
    if (shouldFinishAfterTransition()) {
      getIntent().removeExtra(ActivityIntentStarter.EXTRA_FINISH_AFTER_TRANSITION);
      ActivityCompat.finishAfterTransition(this);
    } else super.finish();
  }

  @Override public final FragmentManager getSupportFragmentManager() {
    return statefulActivityDelegate.getFragmentManager();
  }

  @Override public final ApplicationComponent getApplicationComponent() {
    return BaseApplication.getApplicationComponent(this);
  }

  @Override public final void commitTransaction(FragmentTransaction transaction) {
    statefulActivityDelegate.commitTransaction(transaction);
  }

  /**
   * Dialogs requested after state is saved are queued by the delegate instead of being shown at
   * once.
   */
  @Override public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
    statefulActivityDelegate.showDialogFragment(dialogFragment, tag);
  }

  private boolean shouldFinishAfterTransition() {
    return getIntent().getBooleanExtra(ActivityIntentStarter.EXTRA_FINISH_AFTER_TRANSITION, false);
  }
}
