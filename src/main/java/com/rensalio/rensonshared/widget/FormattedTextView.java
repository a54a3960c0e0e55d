/*
 * A text view that fills a format string with arguments and wraps each argument in a typeface
 * span, so arguments can use their own fonts while the rest of the text keeps the view's font. The
 * public overloads take the format as a string or a resource and the fonts as string resources
 * holding asset paths or as TextStyle values. All of them end in the private setText(String,
 * CharSequence[], Typeface[]). From XML, init reads the text, the formatArg(s) and the
 * typeface(s), loads the fonts from assets and applies them the same way.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.ui.util.TextUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class FormattedTextView extends CalligraphyTextView {

    public FormattedTextView(Context context) {
        super(context);
        init(null);
    }

    public FormattedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FormattedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setText(String format, CharSequence formatArg, @StringRes int... typefaceResIds) {
        // One argument becomes a one-element array. Each typeface resource id must be a string
        // resource naming a font asset path.
        setText(format, new CharSequence[]{formatArg}, resourcesToTypefaces(typefaceResIds));
    }

    public void setText(@StringRes int format, CharSequence formatArg, @StringRes int... typefaceResIds) {
        setText(resourceToString(format), formatArg, typefaceResIds);
    }

    public void setText(String format, CharSequence formatArg, TextStyle... textStyles) {
        // The TextStyle values are resolved to typefaces with the view's context.
        setText(format, new CharSequence[]{formatArg}, textStylesToTypefaces(textStyles));
    }

    public void setText(int format, CharSequence formatArg, TextStyle... textStyles) {
        setText(resourceToString(format), formatArg, textStyles);
    }

    /**
     * This is private, so it does not override CalligraphyTextView's private init. Both run: the
     * base one inside super, then this one.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FormattedTextView);

            // The raw android:text is used as the format string.
            String text = a.getString(R.styleable.FormattedTextView_android_text);

            String[] formatArgs = new String[0];

            // The singular formatArg wins when both formatArg and formatArgs are present; the same
            // precedence applies to typeface and typefaces below.
            if (a.hasValue(R.styleable.FormattedTextView_formatArg)) {
                formatArgs = new String[]{a.getString(R.styleable.FormattedTextView_formatArg)};
            } else if (a.hasValue(R.styleable.FormattedTextView_formatArgs)) {
                // formatArgs must reference a string-array resource.
                formatArgs = getResources().getStringArray(a.getResourceId(R.styleable.FormattedTextView_formatArgs, 0));
            }

            String[] typefaces = new String[0];

            if (a.hasValue(R.styleable.FormattedTextView_typeface)) {
                typefaces = new String[]{a.getString(R.styleable.FormattedTextView_typeface)};
            } else if (a.hasValue(R.styleable.FormattedTextView_typefaces)) {
                typefaces = getResources().getStringArray(a.getResourceId(R.styleable.FormattedTextView_typefaces, 0));
            }

            Typeface[] typefacesLoaded = new Typeface[typefaces.length];

            for (int i = 0; i < typefacesLoaded.length; i++) {
                // Each string is treated as an asset path and loaded through Calligraphy's
                // TypefaceUtils.
                typefacesLoaded[i] = TypefaceUtils.load(getContext().getAssets(), typefaces[i]);
            }

            setText(text, formatArgs, typefacesLoaded);

            a.recycle();
        }
    }

    private String resourceToString(@StringRes int resource) {
        return getResources().getString(resource);
    }

    private Typeface[] resourcesToTypefaces(@StringRes int[] typefaceResIds) {
        Typeface[] typefaces = new Typeface[typefaceResIds.length];
        for (int i = 0; i < typefaces.length; i++) {
            typefaces[i] = TypefaceUtils.load(getContext().getAssets(), getResources().getString(typefaceResIds[i]));
        }
        return typefaces;
    }

    private void setText(String format, CharSequence[] formatArgs, Typeface[] typefaces) {
        // This TextUtils is the ui util class, which is why android.text.TextUtils is fully
        // qualified on the next line.
        boolean containsFormatSpecifiers = TextUtils.containsStringFormatSpecifiers(format);

        // The plain-text path is taken only for a null or empty format. A non-empty format without
        // specifiers still goes through the formatting below.
        if (android.text.TextUtils.isEmpty(format) && !containsFormatSpecifiers) {
            // isInEditMode keeps this warning out of the layout editor preview.
            if (!isInEditMode()) {
                Log.w(FormattedTextView.class.getSimpleName(), "The format does not contain any format specifiers. Using 'setText(" + format + ")' instead.");
            }

            setText(format);
            return;
        }

        // A format with specifiers but no arguments fails here instead of inside the formatter.
        if (containsFormatSpecifiers && formatArgs.length == 0) {
            throw new IllegalArgumentException("The format contains format specifiers, but the format arguments are empty. Define at least one format argument.");
        }

        // Either exactly one typeface is reused for every argument, or there must be at least as
        // many typefaces as arguments. With 3 arguments, 1 or 3 typefaces pass but 2 throw. 0
        // typefaces with 2 arguments also throw.
        if (typefaces.length < formatArgs.length && typefaces.length != 1) {
            throw new IllegalArgumentException("The number of typefaces is less than the number of format arguments. Either define only one typeface to use it for all format arguments, or define at least as much typefaces as there are format arguments.");
        }

        CharSequence[] formatArgsSpanned = new CharSequence[formatArgs.length];

        for (int i = 0; i < formatArgsSpanned.length; i++) {
            // Math.min picks typeface i, or the last one once i passes the end. With one typeface,
            // argument 2 maps to index min(2, 0) = 0. The index is never negative, because the
            // checks above rule out arguments with zero typefaces.
            formatArgsSpanned[i] = CalligraphyUtils.applyTypefaceSpan(formatArgs[i], typefaces[Math.min(i, typefaces.length - 1)]);
        }

        // The spanned arguments are substituted into the format, and the result replaces the
        // view's text.
        setText(TextUtils.formatWithSpannableArguments(format, formatArgsSpanned));
    }

    private Typeface[] textStylesToTypefaces(TextStyle[] textStyles) {
        Typeface[] typefaces = new Typeface[textStyles.length];
        for (int i = 0; i < typefaces.length; i++) {
            // Each style resolves its own typeface, so the array is index-aligned with the styles
            // passed in.
            typefaces[i] = textStyles[i].getTypeface(getContext());
        }
        return typefaces;
    }

}
