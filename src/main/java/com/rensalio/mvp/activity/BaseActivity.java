/*
 * Base for plain AppCompat activities that passes every lifecycle callback to a
 * StatefulActivityDelegate after the superclass has run. The delegate restores saved intent
 * extras, inflates the layout from getLayoutRes, binds views, and holds back fragment transactions
 * and dialogs issued after state is saved until fragments resume. Subclasses get the delegate's
 * wrapped fragment manager, and an intent flag turns finish into a transition-aware exit.
 */
package com.rensalio.mvp.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.rensalio.mvp.BaseInjector;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.activity.stateful.StatefulActivity;
import com.rensalio.mvp.activity.stateful.StatefulActivityDelegate;
import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.mvp.navigation.ActivityIntentStarter;

/**
 * Provides foundation for all activities in the project.
 * <p>
 * Activity layout will be inflated with the Layout Res Id given by {@link #getLayoutRes()}.
 * <p>
 */
public abstract class BaseActivity extends AppCompatActivity
    implements BaseInjector, LayoutResView, StatefulActivity {

  /**
   * Built with super.getSupportFragmentManager() because the overriding getSupportFragmentManager
   * below reads this very field, which is still null while field initializers run.
   */
  private final StatefulActivityDelegate statefulActivityDelegate =
      new StatefulActivityDelegate(super.getSupportFragmentManager());

  @CallSuper @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields exist while the framework restores
    // fragments; the delegate then needs onCreate done before it sets the content view.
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
    statefulActivityDelegate.onActivityInstanceStateSaved(this, outState);
  }

  @CallSuper @Override protected void onDestroy() {
    super.onDestroy();
    statefulActivityDelegate.onActivityDestroyed(this);
  }

  @CallSuper @Override public void finish() {
    // The extra is removed first because finishAfterTransition ends up calling finish again; with
    // the flag gone, that call falls through to super.finish instead of looping.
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

  @Override public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
    statefulActivityDelegate.showDialogFragment(dialogFragment, tag);
  }

  private boolean shouldFinishAfterTransition() {
    return getIntent().getBooleanExtra(ActivityIntentStarter.EXTRA_FINISH_AFTER_TRANSITION, false);
  }

  /**
   * Empty by default, so subclasses without injection need not override it.
   */
  @Override public void injectDependencies() {
  }
}
