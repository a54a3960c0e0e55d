/*
 * Pairs each title with a display string resource and the matching rensonlib title, converting in
 * both directions. Any library title without a match, including null, maps to UNKNOWN.
 */
package com.rensalio.rensonshared.model.account;

import android.content.Context;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public enum UserTitle {
    // @formatter:off
    MISTER(R.string.enum_user_title_mister, com.obdenor.rensonlib.UserTitle.MR),
    MISSES(R.string.enum_user_title_misses, com.obdenor.rensonlib.UserTitle.MRS),
    /**
     * UNKNOWN carries resource id 0, so getText for it depends on how ResourcesUtils.getString
     * handles an id of 0.
     */
    UNKNOWN(0, com.obdenor.rensonlib.UserTitle.UNKNOWN);
    // @formatter:on

    private final int titleResId;
    private final com.obdenor.rensonlib.UserTitle rensonlibEquivalent;

    UserTitle(int titleResId, com.obdenor.rensonlib.UserTitle obdenor) {
        this.titleResId = titleResId;
        rensonlibEquivalent = obdenor;
    }

    /**
     * Returns the first constant whose library equivalent is the same instance. The linear scan is
     * fine because there are only three constants.
     */
    public static UserTitle fromRensonlibEquivalent(com.obdenor.rensonlib.UserTitle equivalent) {
        for (UserTitle title : values()) {
            if (title.getRensonlibEquivalent() == equivalent) {
                return title;
            }
        }
        return UNKNOWN;
    }

    public String getText(Context context) {
        return ResourcesUtils.getString(context, titleResId);
    }

    public com.obdenor.rensonlib.UserTitle getRensonlibEquivalent() {
        return rensonlibEquivalent;
    }
}
