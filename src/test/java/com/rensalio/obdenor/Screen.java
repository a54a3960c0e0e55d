package com.rensalio.obdenor;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** What a user does on a screen: find the screen on top, tap a row by its text, type, answer a dialog. */
public final class Screen {

    private Screen() {
    }

    /** The fragment on top of the activity's back stack (the app tags each with its position). */
    public static Fragment top(Activity activity) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        return manager.findFragmentByTag(String.valueOf(manager.getBackStackEntryCount()));
    }

    /** Taps the row of the list (or group) that shows the text. */
    public static void tap(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + AppHost.visibleText(list));
    }

    /** Types the text into the edit field that is or is inside the view. */
    public static void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) type(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The dialog shown last, with its text. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
