/*
 * Maps each text style to a font path string resource and a platform fallback typeface.
 * getTypeface reads the path from the resources and hands both to
 * CalligraphyTypefaceUtils.loadTypeface. The ALT constants use a second font family with the same
 * fallbacks as their counterparts.
 */
package com.rensalio.rensonshared.model;

import android.content.Context;
import android.graphics.Typeface;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;

public enum TextStyle {
    /**
     * Each fallback typeface is created once, when the enum is initialized, and every caller of
     * that constant shares it.
     */
    NORMAL(R.string.font_source_sans_pro_normal, Typeface.create("sans-serif", Typeface.NORMAL)),
    SEMI_BOLD(R.string.font_source_sans_pro_semibold, Typeface.create("sans-serif-medium", Typeface.NORMAL)),
    BOLD(R.string.font_source_sans_pro_bold, Typeface.create("sans-serif-black", Typeface.NORMAL)),
    ITALIC(R.string.font_source_sans_pro_italic, Typeface.create("sans-serif", Typeface.ITALIC)),

    NORMAL_ALT(R.string.font_open_sans_normal, Typeface.create("sans-serif", Typeface.NORMAL)),
    SEMI_BOLD_ALT(R.string.font_open_sans_semibold, Typeface.create("sans-serif-medium", Typeface.NORMAL)),
    BOLD_ALT(R.string.font_open_sans_bold, Typeface.create("sans-serif-black", Typeface.NORMAL));

    private final int fontPathResId;
    private final Typeface defaultTypeface;

    TextStyle(int fontPathResId, Typeface defaultTypeface) {
        this.fontPathResId = fontPathResId;
        this.defaultTypeface = defaultTypeface;
    }

    public Typeface getTypeface(Context context) {
        return CalligraphyTypefaceUtils.loadTypeface(
                context, context.getString(fontPathResId), defaultTypeface);
    }
}
