/*
 * Mosby MVP counterpart of the plain base activity: it wires the same StatefulActivityDelegate
 * into every lifecycle callback. Layouts come from getLayoutRes, views are bound once content
 * changes, saved intent extras survive recreation, and fragment transactions or dialogs issued
 * after onSaveInstanceState wait until fragments resume. Presenters must extend BaseMvpPresenter,
 * and injectDependencies has no default here, so each concrete subclass supplies it.
 */
package com.rensalio.mvp.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.activity.stateful.StatefulActivity;
import com.rensalio.mvp.activity.stateful.StatefulActivityDelegate;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.navigation.ActivityIntentStarter;

/**
 * Provides foundation for all activities in the project with Mosby pattern implemented.
 * <p>
 * Activity layout will be inflated with the Layout Res Id given by {@link #getLayoutRes()}.
 * <p>
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends BaseMvpPresenter<V>>
    extends MvpActivity<V, P> implements BaseInjector, LayoutResView, StatefulActivity {

  /**
   * The superclass manager is passed because this class's own getSupportFragmentManager returns
   * the delegate's manager and would dereference the not-yet-assigned field.
   */
  private final StatefulActivityDelegate statefulActivityDelegate =
      new StatefulActivityDelegate(super.getSupportFragmentManager());

  @CallSuper @Override protected void onCreate(Bundle savedInstanceState) {
    // Injecting before super.onCreate makes injected objects available when Mosby's onCreate
    // creates the presenter through createPresenter.
    injectDependencies();
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; the delegate restores the saved extras into the intent and then
    // calls setContentView, whose content change triggers view binding.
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
    statefulActivityDelegate.onActivityInstanceStateSaved(this, outState);
  }

  @CallSuper @Override protected void onDestroy() {
    super.onDestroy();
    statefulActivityDelegate.onActivityDestroyed(this);
  }

  @CallSuper @Override public void finish() {
    // Clearing the flag before finishAfterTransition matters: that call eventually invokes finish
    // again, which then takes the plain super.finish branch.
    if (shouldFinishAfterTransition()) {
      getIntent().removeExtra(ActivityIntentStarter.EXTRA_FINISH_AFTER_TRANSITION);
      ActivityCompat.finishAfterTransition(this);
    } else super.finish();
  }

  @Override public final FragmentManager getSupportFragmentManager() {
    // Final so every fragment operation in subclasses goes through the delegate's manager, whose
    // saved state isStateSaved also checks.
    return statefulActivityDelegate.getFragmentManager();
  }

  @Override public final ApplicationComponent getApplicationComponent() {
    return BaseApplication.getApplicationComponent(this);
  }

  @Override public final void commitTransaction(FragmentTransaction transaction) {
    statefulActivityDelegate.commitTransaction(transaction);
  }

  @Override public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
    statefulActivityDelegate.showDialogFragment(dialogFragment, tag);
  }

  private boolean shouldFinishAfterTransition() {
    return getIntent().getBooleanExtra(ActivityIntentStarter.EXTRA_FINISH_AFTER_TRANSITION, false);
  }
}
