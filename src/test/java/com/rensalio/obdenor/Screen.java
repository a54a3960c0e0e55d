package com.rensalio.obdenor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** The screen on top of an activity, and typing into a field. */
public final class Screen {

    private Screen() {
    }

    /** The fragment on top of the activity's back stack (the app tags each with its position). */
    public static Fragment top(Activity activity) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        return manager.findFragmentByTag(String.valueOf(manager.getBackStackEntryCount()));
    }

    /** Types the text into the edit field that is or is inside the view. */
    public static void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) type(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
