/*
 * Autocomplete field that sets its typeface from a textStyle attribute, defaulting to NORMAL,
 * fades its hint colour when none is given, and applies the hint font once attached to a window.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;

public class CalligraphyAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CalligraphyAutoCompleteTextView(Context context) {
        super(context);
        init(null);
    }

    public CalligraphyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, after the superclass has done its own attach work.
        CalligraphyTypefaceUtils.applyHintFontToTextView(this);
    }

    protected void init(AttributeSet attrs) {
        TextStyle textStyle = TextStyle.NORMAL;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalligraphyAutoCompleteTextView);

            // Without an explicit hint colour, the hint uses the text colours at alpha 128 of 255,
            // about half opacity; with no attributes at all, the hint colour is left alone.
            if (!a.hasValue(R.styleable.CalligraphyAutoCompleteTextView_android_textColorHint))
                setHintTextColor(getTextColors().withAlpha(128));

            if (a.hasValue(R.styleable.CalligraphyAutoCompleteTextView_textStyle))
                textStyle = TextStyle.values()[a.getInt(R.styleable.CalligraphyAutoCompleteTextView_textStyle, 0)];

            a.recycle();
        }
        // Applied even without attributes, so the field always gets NORMAL or the chosen style.
        setTypeface(textStyle.getTypeface(getContext()));
    }
}
