/*
 * An editable keyboard field whose typeface comes from a TextStyle attribute, read once in init
 * when the view is constructed. Each time the view is attached to a window, it reapplies the hint
 * font.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.rensonshared.util.CalligraphyTypefaceUtils;
import com.rensalio.ui.widget.keyboard.KeyboardEditText;

public class CalligraphyKeyboardEditText extends KeyboardEditText {

    public CalligraphyKeyboardEditText(Context context) {
        super(context);
        init(null);
    }

    public CalligraphyKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        CalligraphyTypefaceUtils.applyHintFontToTextView(this);
    }

    /**
     * Every constructor calls this after super, so a null attrs still ends with the NORMAL
     * typeface being set.
     */
    protected void init(AttributeSet attrs) {
        TextStyle style = TextStyle.NORMAL;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalligraphyKeyboardEditText);

            // With no hint color in the layout, the hint uses the view's text colors at alpha 128
            // of 255, about half opacity, in every state.
            if (!a.hasValue(R.styleable.CalligraphyKeyboardEditText_android_textColorHint)) {
                setHintTextColor(getTextColors().withAlpha(128));
            }

            if (a.hasValue(R.styleable.CalligraphyKeyboardEditText_textStyle)) {
                // The attribute's integer is used as an index into TextStyle.values(), so the XML
                // enum values must follow the declaration order of the constants. An out-of-range
                // value throws ArrayIndexOutOfBoundsException.
                style = TextStyle.values()[a.getInt(R.styleable.CalligraphyKeyboardEditText_textStyle, 0)];
            }

            a.recycle();
        }

        setTypeface(style.getTypeface(getContext()));
    }

}
