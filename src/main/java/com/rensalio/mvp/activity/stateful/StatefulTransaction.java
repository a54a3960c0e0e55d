package com.rensalio.mvp.activity.stateful;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment transaction, dialog or back stack pop that was requested while the activity state was
 * saved, kept until it can be committed.
 */
final class StatefulTransaction {

  enum Type {
    FRAGMENT,
    DIALOG,
    POP
  }

  private final Type type;
  private final FragmentTransaction fragmentTransaction;
  private final DialogFragment dialogFragment;
  /**
   * The dialog's tag, or the name of the back stack entry to pop to.
   */
  private final String name;
  /**
   * The id of the back stack entry to pop to; negative when the pop goes by name.
   */
  private final int id;
  private final int flags;

  private StatefulTransaction(Type type, FragmentTransaction fragmentTransaction,
      DialogFragment dialogFragment, String name, int id, int flags) {
    this.type = type;
    this.fragmentTransaction = fragmentTransaction;
    this.dialogFragment = dialogFragment;
    this.name = name;
    this.id = id;
    this.flags = flags;
  }

  static StatefulTransaction createFragmentTransaction(FragmentTransaction transaction) {
    return new StatefulTransaction(Type.FRAGMENT, transaction, null, null, -1, 0);
  }

  static StatefulTransaction createDialogTransaction(DialogFragment dialogFragment, String tag) {
    return new StatefulTransaction(Type.DIALOG, null, dialogFragment, tag, -1, 0);
  }

  /**
   * Pops to the named entry (null: the top one) as FragmentManager.popBackStack(String, int).
   */
  static StatefulTransaction createPopTransaction(String name, int flags) {
    return new StatefulTransaction(Type.POP, null, null, name, -1, flags);
  }

  /**
   * Pops to the entry with the id as FragmentManager.popBackStack(int, int).
   */
  static StatefulTransaction createPopTransaction(int id, int flags) {
    return new StatefulTransaction(Type.POP, null, null, null, id, flags);
  }

  Type getType() {
    return type;
  }

  /**
   * Commits through the manager, which must no longer have its state saved. The last one of a
   * series (moreFollow false) executes all pending work at once, so code that runs after the
   * series sees the resulting fragments and back stack.
   */
  void commit(StatefulFragmentManager fragmentManager, boolean moreFollow) {
    switch (type) {
      case FRAGMENT:
        fragmentTransaction.commit();
        break;
      case DIALOG:
        dialogFragment.show(fragmentManager, name);
        break;
      case POP:
        if (id >= 0) {
          fragmentManager.popBackStack(id, flags);
        } else {
          fragmentManager.popBackStack(name, flags);
        }
        break;
    }
    if (!moreFollow) {
      fragmentManager.executePendingTransactions();
    }
  }
}
