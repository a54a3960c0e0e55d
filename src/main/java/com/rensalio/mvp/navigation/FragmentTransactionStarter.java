/*
 * Runs fragment transactions on a FragmentActivity's support manager and shows dialog fragments,
 * using the back-stack count as a naming scheme. Each added fragment is tagged with a back-stack
 * count as a decimal string, so getFragmentAt can find fragments by position. Add and replace use
 * the current count and skip the back stack. Show hides the current fragment, tags the new one
 * count+1 and pushes an entry, which keeps the top fragment's tag equal to the back-stack size.
 * Commits go through commitTransaction, which hands the work to a StatefulActivity when the
 * activity is one.
 */
package com.rensalio.mvp.navigation;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.rensalio.mvp.activity.stateful.StatefulActivity;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.fragment.stateful.StatefulFragment;

public class FragmentTransactionStarter {

  public void addFragment(FragmentActivity activity, int containerId, Fragment fragment) {
    commitTransaction(activity, false, createAddTransaction(activity, containerId, fragment));
  }

  @Deprecated
  public void addFragmentAllowingStateLoss(FragmentActivity activity, int containerId,
      Fragment fragment) {
    commitTransaction(activity, true, createAddTransaction(activity, containerId, fragment));
  }

  /**
   * Returns the first fragment in the manager's list that is an instance of fragmentClass
   * (subclasses match), whatever its tag or visibility, or null if none is. isInstance is false
   * for null, so null entries are passed over.
   */
  public <F extends Fragment> F findFragment(FragmentActivity activity, Class<F> fragmentClass) {
    FragmentManager manager = activity.getSupportFragmentManager();
    for (Fragment frag : manager.getFragments()) {
      if (fragmentClass.isInstance(frag)) {
        return fragmentClass.cast(frag);
      }
    }
    return null;
  }

  public Fragment getCurrentFragment(FragmentActivity activity) {
    // The top fragment is the one tagged with the current back-stack count. Example: addFragment
    // on an empty stack tags "0", then two showFragment calls tag "1" and "2", the count is 2, and
    // "2" is returned.
    return getFragmentAt(activity, getFragmentCount(activity));
  }

  public Fragment getRootFragment(FragmentActivity activity) {
    // The root carries tag "0", given by add or replace while the back stack is empty.
    return getFragmentAt(activity, 0);
  }

  /**
   * Searches from the top (tag = count) down to the root for the first instance of fragmentClass,
   * then pops count - i entries. Example: count 3 with a match at tag "1" gives two pops, leaving
   * the match on top with count 1. A match at the top pops nothing, and no match pops nothing and
   * returns null.
   */
  public <F extends Fragment> F popToFragment(FragmentActivity activity, Class<F> fragmentClass) {
    int count = getFragmentCount(activity);
    Fragment fragment;
    Fragment match = null;
    for (int i = count; i >= 0; i--) {
      fragment = getFragmentAt(activity, i);
      if (fragmentClass.isInstance(fragment)) {
        match = fragment;
        count = count - i;
        break;
      }
    }

    if (match != null) {
      for (int i = 0; i < count; i++) {
        // popBackStackImmediate runs each pop synchronously, so the match is already on top when
        // the method returns.
        activity.getSupportFragmentManager().popBackStackImmediate();
      }
      return fragmentClass.cast(match);
    }

    return null;
  }

  public void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment) {
    commitTransaction(activity, false, createReplaceTransaction(activity, containerId, fragment));
  }

  @Deprecated
  public void replaceFragmentAllowingStateLoss(FragmentActivity activity, int containerId,
      Fragment fragment) {
    commitTransaction(activity, true, createReplaceTransaction(activity, containerId, fragment));
  }

  public void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment,
      AnimationType animation, AnimationType popAnimation) {
    commitTransaction(activity, false,
        createReplaceTransaction(activity, containerId, fragment, animation, popAnimation));
  }

  @Deprecated
  public void replaceFragmentAllowingStateLoss(FragmentActivity activity, int containerId,
      Fragment fragment, AnimationType animation, AnimationType popAnimation) {
    commitTransaction(activity, true,
        createReplaceTransaction(activity, containerId, fragment, animation, popAnimation));
  }

  public void showDialogFragment(FragmentActivity activity, DialogFragment dialog) {
    showDialogFragment(activity, dialog, (String) null);
  }

  public void showDialogFragment(Fragment fragment, DialogFragment dialog) {
    showDialogFragment(fragment, dialog, (String) null);
  }

  public void showDialogFragment(FragmentActivity activity, DialogFragment dialog, String tag) {
    showDialogFragment(activity, dialog, tag, false);
  }

  public void showDialogFragment(Fragment fragment, DialogFragment dialog, String tag) {
    showDialogFragment(fragment, dialog, tag, false);
  }

  @Deprecated
  public void showDialogFragmentAllowingStateLoss(FragmentActivity activity, DialogFragment dialog) {
    showDialogFragmentAllowingStateLoss(activity, dialog, null);
  }

  @Deprecated
  public void showDialogFragmentAllowingStateLoss(Fragment fragment, DialogFragment dialog) {
    showDialogFragmentAllowingStateLoss(fragment, dialog, null);
  }

  @Deprecated
  public void showDialogFragmentAllowingStateLoss(FragmentActivity activity, DialogFragment dialog,
      String tag) {
    showDialogFragment(activity, dialog, tag, true);
  }

  @Deprecated
  public void showDialogFragmentAllowingStateLoss(Fragment fragment, DialogFragment dialog,
      String tag) {
    showDialogFragment(fragment, dialog, tag, true);
  }

  public void showFragment(FragmentActivity activity, int containerId, Fragment fragment) {
    commitTransaction(activity, false, createShowTransaction(activity, containerId, fragment));
  }

  @Deprecated
  public void showFragmentAllowingStateLoss(FragmentActivity activity, int containerId,
      Fragment fragment) {
    commitTransaction(activity, true, createShowTransaction(activity, containerId, fragment));
  }

  public void showFragment(FragmentActivity activity, int containerId, Fragment fragment,
      AnimationType animation, AnimationType popAnimation) {
    commitTransaction(activity, false,
        createShowTransaction(activity, containerId, fragment, animation, popAnimation));
  }

  @Deprecated
  public void showFragmentAllowingStateLoss(FragmentActivity activity, int containerId,
      Fragment fragment, AnimationType animation, AnimationType popAnimation) {
    commitTransaction(activity, true,
        createShowTransaction(activity, containerId, fragment, animation, popAnimation));
  }

  private void commitTransaction(FragmentActivity activity, boolean allowStateLoss,
      FragmentTransaction transaction) {
    // A StatefulActivity does the commit itself and takes precedence, so allowStateLoss is ignored
    // for it.
    if (activity instanceof StatefulActivity) {
      ((StatefulActivity) activity).commitTransaction(transaction);
    } else if (allowStateLoss) {
      transaction.commitAllowingStateLoss();
    } else {
      // commit throws IllegalStateException once the activity has saved its state. The transaction
      // is then dropped with only a warning log.
      try {
        transaction.commit();
      } catch (IllegalStateException e) {
        Log.w("FragmentTransactionStar",
            "The transaction could not be not committed. This might be caused by an async task. "
                + "Please revise your code.");
      }
    }
  }

  /**
   * The tag is the current back-stack count and nothing is pushed, so on an empty stack the
   * fragment gets tag "0" and becomes the root.
   */
  private FragmentTransaction createAddTransaction(FragmentActivity activity, int containerId,
      Fragment fragment) {
    return activity.getSupportFragmentManager().beginTransaction()
        .add(containerId, fragment, Integer.toString(getFragmentCount(activity)));
  }

  /**
   * Nothing is pushed, so the count stays the same and the new fragment takes the same tag as the
   * fragment it replaces.
   */
  private FragmentTransaction createReplaceTransaction(FragmentActivity activity, int containerId,
      Fragment fragment, AnimationType... animations) {
    return createTransaction(activity, animations)
        .replace(containerId, fragment, Integer.toString(getFragmentCount(activity)));
  }

  /**
   * The count is read when the transaction is built, not when it runs. The hidden fragment stays
   * added, so a pop can show it again.
   */
  private FragmentTransaction createShowTransaction(FragmentActivity activity, int containerId,
      Fragment fragment, AnimationType... animations) {
    FragmentTransaction transaction = createTransaction(activity, animations);

    Fragment currentFragment = getCurrentFragment(activity);
    if (currentFragment != null) {
      transaction.hide(currentFragment);
    }

    // count+1 equals the back-stack size once addToBackStack has run, so getCurrentFragment then
    // finds this fragment. Popping the entry reverses both the add and the hide.
    return transaction
        .add(containerId, fragment, Integer.toString(getFragmentCount(activity) + 1))
        .addToBackStack(null);
  }

  /**
   * With two animations the mapping is enter from animations[0], exit from animations[1],
   * pop-enter from animations[1] and pop-exit from animations[0]. Any other length leaves the
   * transaction without custom animations.
   */
  private FragmentTransaction createTransaction(FragmentActivity activity,
      AnimationType... animations) {
    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    if (animations.length == 2) {
      transaction.setCustomAnimations(animations[0].getEnterAnim(), animations[1].getExitAnim(),
          animations[1].getPopEnterAnim(), animations[0].getPopExitAnim());
    }
    return transaction;
  }

  /**
   * Negative positions return null without a lookup.
   */
  private Fragment getFragmentAt(FragmentActivity activity, int position) {
    return position >= 0 ?
        activity.getSupportFragmentManager().findFragmentByTag(Integer.toString(position)) :
        null;
  }

  private int getFragmentCount(FragmentActivity activity) {
    return activity.getSupportFragmentManager().getBackStackEntryCount();
  }

  /**
   * Unlike commitTransaction, allowStateLoss is checked before StatefulActivity, so state-loss
   * dialog commits bypass a StatefulActivity. add(dialog, tag) uses no container id.
   */
  private void showDialogFragment(FragmentActivity activity, DialogFragment dialog,
      String tag, boolean allowStateLoss) {
    if (allowStateLoss) {
      activity.getSupportFragmentManager()
          .beginTransaction()
          .add(dialog, tag)
          .commitAllowingStateLoss();
    } else if (activity instanceof StatefulActivity) {
      ((StatefulActivity) activity).showDialogFragment(dialog, tag);
    } else {
      try {
        dialog.show(activity.getSupportFragmentManager(), tag);
      } catch (IllegalStateException e) {
        Log.w("FragmentTransactionStar",
            "The dialog could not be not shown. This might be caused by an async task. "
                + "Please revise your code.");
      }
    }
  }

  /**
   * Uses the fragment's child manager, so the dialog belongs to that fragment rather than to its
   * activity. The branches mirror the activity version.
   */
  private void showDialogFragment(Fragment fragment, DialogFragment dialog,
      String tag, boolean allowStateLoss) {
    if (allowStateLoss) {
      fragment.getChildFragmentManager()
          .beginTransaction()
          .add(dialog, tag)
          .commitAllowingStateLoss();
    } else if (fragment instanceof StatefulFragment) {
      ((StatefulFragment) fragment).showDialogFragment(dialog, tag);
    } else {
      try {
        dialog.show(fragment.getChildFragmentManager(), tag);
      } catch (IllegalStateException e) {
        Log.w("FragmentTransactionStar",
            "The dialog could not be not shown. This might be caused by an async task. "
                + "Please revise your code.");
      }
    }
  }
}
