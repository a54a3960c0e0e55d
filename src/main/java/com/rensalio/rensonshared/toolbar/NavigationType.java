/*
 * Lists the navigation button choices, each tied to a drawable resource id that getDrawable
 * resolves through ResourcesUtils for the given context. NONE holds 0 instead of a drawable. The
 * view state saves the constant's name, so renaming a constant breaks restoring previously saved
 * state.
 */
package com.rensalio.rensonshared.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public enum NavigationType {
    NONE(0),
    MENU(R.drawable.ic_navigation),
    BACK(R.drawable.ic_back);

    private final int drawableResId;

    NavigationType(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public Drawable getDrawable(Context context) {
        return ResourcesUtils.getDrawable(context, drawableResId);
    }
}
