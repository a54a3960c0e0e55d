/*
 * Wraps an already built Dialog in a retained dialog fragment so the fragment manager shows and
 * dismisses it. The factory copies the dialog's own cancel and dismiss listeners onto the
 * fragment, and createDialog returns the stored dialog.
 */
package com.rensalio.mvp.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import butterknife.ButterKnife;

import java.lang.reflect.Field;

public class SimpleDialogFragment extends DialogFragment {

    private Dialog dialog;

    public static SimpleDialogFragment newInstance(Dialog dialog) {
        final SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.dialog = dialog;
        // If any reflective step throws, the listeners not yet copied stay unset and the fragment
        // is still returned.
        try {
            // Reads Dialog's private cancel message by reflection; when its obj is an
            // OnCancelListener, that listener becomes the fragment's cancel listener.
            final Field cancelMessageField = Dialog.class.getDeclaredField("mCancelMessage");
            cancelMessageField.setAccessible(true);
            final Message mCancelMessage = (Message) cancelMessageField.get(dialog);
            if (mCancelMessage != null && mCancelMessage.obj instanceof DialogInterface.OnCancelListener) {
                simpleDialogFragment.setOnCancelListener((DialogInterface.OnCancelListener) mCancelMessage.obj);
            }
            final Field dismissMessageField = Dialog.class.getDeclaredField("mDismissMessage");
            dismissMessageField.setAccessible(true);
            final Message mDismissMessage = (Message) dismissMessageField.get(dialog);
            if (mDismissMessage != null && mDismissMessage.obj instanceof DialogInterface.OnDismissListener) {
                simpleDialogFragment.setOnDismissListener((DialogInterface.OnDismissListener) mDismissMessage.obj);
            }
        } catch (Exception e) {
            /* ignore */
        }
        return simpleDialogFragment;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is held only in a field, not in the bundle, so the retained instance keeps it
        // across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding on each start gives onDismiss an unbinder to release.
        unbinder = ButterKnife.bind(this, getDialog());
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return dialog;
    }
}
