/*
 * Check box whose typeface comes from a textStyle attribute, an ordinal into TextStyle, defaulting
 * to NORMAL when that attribute or all attributes are missing.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;

public class CalligraphyCheckBox extends AppCompatCheckBox {

    public CalligraphyCheckBox(Context context) {
        super(context);
        init(null);
    }

    public CalligraphyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TextStyle textStyle = TextStyle.NORMAL;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CalligraphyCheckBox);

            if (a.hasValue(R.styleable.CalligraphyCheckBox_textStyle))
                textStyle = TextStyle.values()[a.getInt(R.styleable.CalligraphyCheckBox_textStyle, 0)];

            a.recycle();
        }
        // Set even without attributes, so the box never keeps the inherited typeface.
        setTypeface(textStyle.getTypeface(getContext()));
    }

}
