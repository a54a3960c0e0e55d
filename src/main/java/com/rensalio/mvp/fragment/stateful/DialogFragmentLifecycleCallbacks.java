/*
 * Tracks the DialogFragments a FragmentManager creates while these callbacks are registered with
 * it, adding each one on creation and dropping it on destruction. dismissDialogFragments can then
 * close every dialog still tracked in one call. Each method that touches the list locks on the
 * list itself.
 */
package com.rensalio.mvp.fragment.stateful;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Holds the dialogs that have been created but not yet destroyed, in creation order.
     */
    private final List<DialogFragment> displayedDialogFragments = new ArrayList<>();

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        if (f instanceof DialogFragment) {
            addDialogFragment((DialogFragment) f);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        if (f instanceof DialogFragment) {
            removeDialogFragment((DialogFragment) f);
        }
    }

    /**
     * Dismisses each tracked dialog and then empties the list, so a second call does nothing until
     * new dialogs are created.
     */
    void dismissDialogFragments() {
        synchronized (displayedDialogFragments) {
            for (DialogFragment f : displayedDialogFragments) {
                f.dismiss();
            }
            displayedDialogFragments.clear();
        }
    }

    private void addDialogFragment(@NonNull DialogFragment dialogFragment) {
        synchronized (displayedDialogFragments) {
            displayedDialogFragments.add(dialogFragment);
        }
    }

    private void removeDialogFragment(@NonNull DialogFragment dialogFragment) {
        synchronized (displayedDialogFragments) {
            displayedDialogFragments.remove(dialogFragment);
        }
    }
}
