/*
 * Shows one of two fixed informational dialogs, for demo mode or for renter access, each with a
 * title, a message and an OK button. The button has a null listener, so clicking it only dismisses
 * the dialog.
 */
package com.rensalio.obdenor.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.rensalio.obdenor.R;

public class AlertUtils {

    public static void showDemoAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.demo)
                .setMessage(R.string.demo_not_possible)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    public static void showRenterAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.renter_no_access)
                .setMessage(R.string.renter_no_access_desc)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }
}
