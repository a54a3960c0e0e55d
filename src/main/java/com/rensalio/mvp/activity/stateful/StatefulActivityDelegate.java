/*
 * Each base activity forwards its lifecycle callbacks here, and the delegate uses them to track
 * whether instance state is saved. While saved, commitTransaction and showDialogFragment add work
 * to a FIFO queue that onActivityResumeFragments drains; otherwise they run at once. It also
 * persists intent extras through Icepick, sets the content view, binds views, and on pause ends
 * fragment animations and applies custom exit animations.
 */
package com.rensalio.mvp.activity.stateful;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.LayoutResView;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

import icepick.Icepick;
import icepick.State;

import java.util.Iterator;
import java.util.LinkedList;
import com.rensalio.mvp.navigation.ActivityIntentStarter;

public class StatefulActivityDelegate implements StatefulActivity {

  /**
   * Copy of the intent extras that Icepick persists, so they can be put back on the intent after
   * the activity is recreated.
   */
  @State Bundle extras;
  private final StatefulFragmentManager fragmentManager;
  private final LinkedList<StatefulTransaction> pendingTransactions = new LinkedList<>();
  private final StatefulFragmentLifecycleCallbacks statefulFragmentLifecycleCallbacks =
      new StatefulFragmentLifecycleCallbacks();
  /**
   * True from onSaveInstanceState until the next onStart or onResume.
   */
  private boolean stateSaved;

  public StatefulActivityDelegate(FragmentManager fragmentManager) {
    this.extras = new Bundle();
    this.fragmentManager = new StatefulFragmentManager(this, fragmentManager);
  }

  @Override public void commitTransaction(FragmentTransaction transaction) {
    if (isStateSaved()) {
      queueTransaction(StatefulTransaction.createFragmentTransaction(transaction));
    } else {
      transaction.commit();
    }
  }

  @Override public void showDialogFragment(DialogFragment dialogFragment, String tag) {
    if (isStateSaved()) {
      queueTransaction(StatefulTransaction.createDialogTransaction(dialogFragment, tag));
    } else {
      dialogFragment.show(fragmentManager, tag);
    }
  }

  public <A extends Activity & LayoutResView>
  void onActivityCreated(A activity, Bundle savedInstanceState) {
    // Registered non-recursively, so only fragments directly in this manager are tracked, not
    // their child fragments.
    fragmentManager.registerFragmentLifecycleCallbacks(statefulFragmentLifecycleCallbacks, false);
    Icepick.restoreInstanceState(this, savedInstanceState);
    // Extras are restored before setContentView, so code reacting to the content change can
    // already read them from the intent.
    activity.getIntent().putExtras(extras);
    activity.setContentView(activity.getLayoutRes());
  }

  public void onActivityContentChanged(Activity activity) {
    ButterKnife.bind(activity);
  }

  public void onActivityStarted(Activity activity) {
    stateSaved = false;
  }

  public void onActivityResumed(Activity activity) {
    // The activity state is still not saved.
    stateSaved = false;
  }

  public void onActivityResumeFragments(Activity activity) {
    // Execute the pending transactions which have been added when the activity state was already saved.
    dequeueTransactions();
  }

  public void onActivityPaused(Activity activity) {
    statefulFragmentLifecycleCallbacks.endFragmentAnimations();
    // Custom animations apply only when the activity is really finishing and the intent opts in; a
    // missing res id defaults to 0, which Android treats as no animation.
    if (activity.isFinishing() && shouldOverridePendingTransition(activity)) {
      activity.overridePendingTransition(getReenterAnimResId(activity), getReturnAnimResId(activity));
    }
  }

  public void onActivityInstanceStateSaved(Activity activity, Bundle outState) {
    // Set first so any transaction requested from here on is queued rather than committed on a
    // saved state.
    stateSaved = true;
    Bundle activityExtras = activity.getIntent().getExtras();
    if (activityExtras != null) {
      // putAll merges, so keys kept from an earlier save but absent from the current intent remain
      // in extras.
      extras.putAll(activityExtras);
    }
    Icepick.saveInstanceState(this, outState);
  }

  public void onActivityDestroyed(Activity activity) {
    fragmentManager.unregisterFragmentLifecycleCallbacks(statefulFragmentLifecycleCallbacks);
    // Transactions still queued at destruction are dropped without being committed.
    clearTransactions();
  }

  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  boolean isStateSaved() {
    return stateSaved || fragmentManager.isStateSaved();
  }

  void dequeuePopTransaction() {
    synchronized (pendingTransactions) {
      final Iterator<StatefulTransaction> iterator = pendingTransactions.iterator();
      while (iterator.hasNext()) {
        final StatefulTransaction transaction = iterator.next();
        // Only the earliest POP entry is taken; the flag passed says whether any queued entries
        // come after it, e.g. queue [A, POP, B] commits POP with true and leaves A and B queued.
        if (transaction.getType() == StatefulTransaction.Type.POP) {
          iterator.remove();
          transaction.commit(fragmentManager, iterator.hasNext());
          break;
        }
      }
    }
  }

  void queueTransaction(StatefulTransaction transaction) {
    synchronized (pendingTransactions) {
      pendingTransactions.addLast(transaction);
    }
  }

  private void clearTransactions() {
    synchronized (pendingTransactions) {
      pendingTransactions.clear();
    }
  }

  private <V extends MvpView, P extends BaseMvpPresenter<V>> void dequeueTransactions() {
    synchronized (pendingTransactions) {
      while (!pendingTransactions.isEmpty()) {
        final StatefulTransaction transaction = pendingTransactions.removeFirst();
        // Drains in insertion order; the flag is true while more remain, so three queued entries
        // commit with true, true, false.
        transaction.commit(fragmentManager, !pendingTransactions.isEmpty());
      }
    }
  }

  private static int getReenterAnimResId(Activity activity) {
    return activity.getIntent().getIntExtra(ActivityIntentStarter.EXTRA_REENTER_ANIMATION_RES_ID, 0);
  }

  private static int getReturnAnimResId(Activity activity) {
    return activity.getIntent().getIntExtra(ActivityIntentStarter.EXTRA_RETURN_ANIMATION_RES_ID, 0);
  }

  private static boolean shouldOverridePendingTransition(Activity activity) {
    return activity.getIntent().getBooleanExtra(ActivityIntentStarter.EXTRA_OVERRIDE_PENDING_TRANSITION, false);
  }
}
