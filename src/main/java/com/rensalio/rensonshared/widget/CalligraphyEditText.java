/*
 * Edit text that takes its typeface from a textStyle attribute, defaults its hint colour to the
 * text colour at half opacity, and applies the hint font on each attach.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;

public class CalligraphyEditText extends AppCompatEditText {

    public CalligraphyEditText(Context context) {
        super(context);
        init(null);
    }

    public CalligraphyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hint font is applied here rather than in init, because this runs only once the view
        // is attached to a window.
        CalligraphyTypefaceUtils.applyHintFontToTextView(this);
    }

    protected void init(AttributeSet attrs) {
        TextStyle textStyle = TextStyle.NORMAL;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CalligraphyEditText);

            if (!a.hasValue(R.styleable.CalligraphyEditText_android_textColorHint))
                setHintTextColor(getTextColors().withAlpha(128));

            if (a.hasValue(R.styleable.CalligraphyEditText_textStyle))
                textStyle = TextStyle.values()[a.getInt(R.styleable.CalligraphyEditText_textStyle, 0)];

            a.recycle();
        }
        // Applied even when attrs is null, so NORMAL is the fallback style.
        setTypeface(textStyle.getTypeface(getContext()));
    }
}
