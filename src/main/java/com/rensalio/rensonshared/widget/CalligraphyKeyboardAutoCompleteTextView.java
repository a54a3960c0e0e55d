/*
 * KeyboardAutoCompleteTextView that takes its typeface from a textStyle attribute, defaults its
 * hint colour to the text colour at half opacity, and applies the hint font each time it is
 * attached to a window.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;
import com.rensalio.ui.widget.keyboard.KeyboardAutoCompleteTextView;

public class CalligraphyKeyboardAutoCompleteTextView extends KeyboardAutoCompleteTextView {

    public CalligraphyKeyboardAutoCompleteTextView(Context context) {
        super(context);
        // init runs after the superclass constructor has finished, so getTextColors and getContext
        // are ready.
        init(null);
    }

    public CalligraphyKeyboardAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyKeyboardAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the superclass attach work, so the hint font is applied on each attach.
        CalligraphyTypefaceUtils.applyHintFontToTextView(this);
    }

    protected void init(AttributeSet attrs) {
        TextStyle textStyle = TextStyle.NORMAL;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalligraphyKeyboardAutoCompleteTextView);

            if (!a.hasValue(R.styleable.CalligraphyKeyboardAutoCompleteTextView_android_textColorHint))
                setHintTextColor(getTextColors().withAlpha(128));

            if (a.hasValue(R.styleable.CalligraphyKeyboardAutoCompleteTextView_textStyle))
                textStyle = TextStyle.values()[a.getInt(R.styleable.CalligraphyKeyboardAutoCompleteTextView_textStyle, 0)];

            a.recycle();
        }
        // NORMAL applies when the attribute is absent.
        setTypeface(textStyle.getTypeface(getContext()));
    }
}
