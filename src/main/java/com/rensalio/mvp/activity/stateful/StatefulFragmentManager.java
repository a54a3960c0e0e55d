/*
 * Wraps the activity's FragmentManager and forwards almost every call to it unchanged. Only the
 * four popBackStack overloads first ask the StatefulActivityDelegate whether state is saved; if it
 * is, they hand a POP StatefulTransaction to the delegate's queue. StatefulTransaction.commit
 * later calls the same pop methods on this wrapper. A replayed pop therefore reaches the real
 * manager only when the delegate no longer reports saved state.
 */
package com.rensalio.mvp.activity.stateful;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

/**
 * The activity's fragment manager as handed out by the base activities. Every call goes to the
 * activity's own manager, except back stack pops requested while the activity state is saved:
 * those would throw there, so they are queued on the delegate and replayed in order with the
 * queued transactions once the activity resumes. An immediate pop that is queued pops nothing now
 * and returns false.
 */
final class StatefulFragmentManager extends FragmentManager {

  /**
   * Decides whether state is saved and owns the queue that postponed pops join.
   */
  private final StatefulActivityDelegate statefulActivityDelegate;
  /**
   * The activity's own manager; every call that is not queued goes here.
   */
  private final FragmentManager fragmentManager;

  StatefulFragmentManager(StatefulActivityDelegate statefulActivityDelegate,
      FragmentManager fragmentManager) {
    this.statefulActivityDelegate = statefulActivityDelegate;
    this.fragmentManager = fragmentManager;
  }

  @Override public FragmentTransaction beginTransaction() {
    // Not intercepted: a transaction from here is committed straight on the real manager, whatever
    // the state.
    return fragmentManager.beginTransaction();
  }

  @Override public boolean executePendingTransactions() {
    return fragmentManager.executePendingTransactions();
  }

  @Override public Fragment findFragmentById(int id) {
    return fragmentManager.findFragmentById(id);
  }

  @Override public Fragment findFragmentByTag(String tag) {
    return fragmentManager.findFragmentByTag(tag);
  }

  @Override public void popBackStack() {
    // A null name with flags 0 pops only the top entry; it goes through the named overload so the
    // saved-state check applies.
    popBackStack(null, 0);
  }

  @Override public boolean popBackStackImmediate() {
    return popBackStackImmediate(null, 0);
  }

  @Override public void popBackStack(String name, int flags) {
    // Checked on every call, so a pop made before the save runs at once and one made after is
    // queued.
    if (statefulActivityDelegate.isStateSaved()) {
      statefulActivityDelegate.queueTransaction(StatefulTransaction.createPopTransaction(name, flags));
    } else {
      fragmentManager.popBackStack(name, flags);
    }
  }

  @Override public boolean popBackStackImmediate(String name, int flags) {
    if (statefulActivityDelegate.isStateSaved()) {
      statefulActivityDelegate.queueTransaction(StatefulTransaction.createPopTransaction(name, flags));
      // False because nothing is popped now; callers must not take it to mean the back stack was
      // empty.
      return false;
    }
    return fragmentManager.popBackStackImmediate(name, flags);
  }

  @Override public void popBackStack(int id, int flags) {
    if (statefulActivityDelegate.isStateSaved()) {
      // The id is kept, so on replay StatefulTransaction sees id >= 0 and uses popBackStack(int,
      // int) rather than the named form.
      statefulActivityDelegate.queueTransaction(StatefulTransaction.createPopTransaction(id, flags));
    } else {
      fragmentManager.popBackStack(id, flags);
    }
  }

  @Override public boolean popBackStackImmediate(int id, int flags) {
    if (statefulActivityDelegate.isStateSaved()) {
      // Same as the named form: the pop is queued and nothing is popped yet.
      statefulActivityDelegate.queueTransaction(StatefulTransaction.createPopTransaction(id, flags));
      return false;
    }
    return fragmentManager.popBackStackImmediate(id, flags);
  }

  @Override public int getBackStackEntryCount() {
    return fragmentManager.getBackStackEntryCount();
  }

  @Override public BackStackEntry getBackStackEntryAt(int index) {
    return fragmentManager.getBackStackEntryAt(index);
  }

  @Override public void addOnBackStackChangedListener(OnBackStackChangedListener listener) {
    fragmentManager.addOnBackStackChangedListener(listener);
  }

  @Override public void removeOnBackStackChangedListener(OnBackStackChangedListener listener) {
    fragmentManager.removeOnBackStackChangedListener(listener);
  }

  @Override public void putFragment(Bundle bundle, String key, Fragment fragment) {
    fragmentManager.putFragment(bundle, key, fragment);
  }

  @Override public Fragment getFragment(Bundle bundle, String key) {
    return fragmentManager.getFragment(bundle, key);
  }

  @Override public List<Fragment> getFragments() {
    return fragmentManager.getFragments();
  }

  @Override public Fragment.SavedState saveFragmentInstanceState(Fragment fragment) {
    return fragmentManager.saveFragmentInstanceState(fragment);
  }

  @Override public boolean isDestroyed() {
    return fragmentManager.isDestroyed();
  }

  @Override public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callbacks,
      boolean recursive) {
    fragmentManager.registerFragmentLifecycleCallbacks(callbacks, recursive);
  }

  @Override public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callbacks) {
    fragmentManager.unregisterFragmentLifecycleCallbacks(callbacks);
  }

  @Override public Fragment getPrimaryNavigationFragment() {
    return fragmentManager.getPrimaryNavigationFragment();
  }

  @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    fragmentManager.dump(prefix, fd, writer, args);
  }

  /**
   * The activity's own manager only: StatefulActivityDelegate.isStateSaved asks this one too.
   */
  @Override public boolean isStateSaved() {
    return fragmentManager.isStateSaved();
  }
}
