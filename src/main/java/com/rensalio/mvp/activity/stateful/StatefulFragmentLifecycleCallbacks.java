/*
 * Tracks which StatefulFragment instances currently exist, adding each when created and removing
 * it when destroyed, so endFragmentAnimations can call endAnimation on every live one; other
 * fragment types are ignored.
 */
package com.rensalio.mvp.activity.stateful;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rensalio.mvp.fragment.stateful.StatefulFragment;

import java.util.HashSet;
import java.util.Set;

public class StatefulFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

  /**
   * A HashSet, so adding the same fragment twice keeps one entry, and iteration order is
   * unspecified.
   */
  private final Set<StatefulFragment> statefulFragments = new HashSet<>();

  @Override public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment,
      Bundle savedInstanceState) {
    super.onFragmentCreated(fragmentManager, fragment, savedInstanceState);
    if (fragment instanceof StatefulFragment) {
      addStatefulFragment((StatefulFragment) fragment);
    }
  }

  @Override public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    super.onFragmentDestroyed(fragmentManager, fragment);
    if (fragment instanceof StatefulFragment) {
      removeStatefulFragment((StatefulFragment) fragment);
    }
  }

  void endFragmentAnimations() {
    // Iteration holds the same lock used by add and remove.
    synchronized (statefulFragments) {
      for (StatefulFragment statefulFragment : statefulFragments) {
        statefulFragment.endAnimation();
      }
    }
  }

  private void addStatefulFragment(StatefulFragment statefulFragment) {
    synchronized (statefulFragments) {
      statefulFragments.add(statefulFragment);
    }
  }

  private void removeStatefulFragment(StatefulFragment statefulFragment) {
    synchronized (statefulFragments) {
      statefulFragments.remove(statefulFragment);
    }
  }
}
