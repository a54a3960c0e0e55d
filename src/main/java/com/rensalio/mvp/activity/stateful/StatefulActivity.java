package com.rensalio.mvp.activity.stateful;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;

public interface StatefulActivity {

  /**
   * Commits given transaction immediately if the activity state has not been saved yet. Otherwise enqueues it for later use.
   */
  void commitTransaction(FragmentTransaction transaction);

  /**
   * Shows the dialog now, or queues it like commitTransaction once state has been saved.
   */
  void showDialogFragment(DialogFragment dialogFragment, String tag);

}
