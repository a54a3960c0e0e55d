/*
 * Loads fonts from app assets through Calligraphy's TypefaceUtils, either to restyle a TextView's
 * hint or to return a Typeface with a fallback chosen by the caller.
 */
package com.rensalio.rensonshared.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.rensalio.rensonshared.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@SuppressWarnings("WeakerAccess")
public class CalligraphyTypefaceUtils {

    public static void applyHintFontToTextView(TextView textView) {
        CharSequence hint = textView.getHint();
        if (hint == null) return;
        Typeface fallbackIfFails = Typeface.defaultFromStyle(Typeface.ITALIC);
        // isInEditMode is true in the layout preview, where the italic system default is used
        // instead of the asset font.
        Typeface font = textView.isInEditMode() ? fallbackIfFails :
                TypefaceUtils.load(textView.getContext().getAssets(), textView.getContext().getString(R.string.font_source_sans_pro_italic));
        SpannableString spannableString = new SpannableString(hint);
        // The span runs from 0 to the hint's length, so every character of the hint gets the font.
        spannableString.setSpan(TypefaceUtils.getSpan(font), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setHint(spannableString);
    }

    public static Typeface loadTypeface(Context context, String path, Typeface fallbackIfFails) {
        Typeface typeface = TypefaceUtils.load(context.getAssets(), path);
        if (typeface == null) typeface = fallbackIfFails;
        return typeface;
    }

}
