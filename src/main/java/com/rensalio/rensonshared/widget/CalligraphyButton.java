/*
 * Button that sets its typeface from a textStyle attribute and, when uniform auto-sizing is
 * already on, sets the auto-size range from its own attributes. The range defaults to 8sp through
 * 112sp. The upper bound falls back to the current text size when a text size or text appearance
 * is given.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;

public class CalligraphyButton extends AppCompatButton {

    /**
     * Field initialisers run after the superclass constructor, so resources are available here;
     * e.g. at a font scale of 2.0 this is 224 pixels.
     */
    private final int defaultMaxTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 112, getResources().getDisplayMetrics()));
    /**
     * At a font scale of 2.0 this is 16 pixels.
     */
    private final int defaultMinTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));

    public CalligraphyButton(Context context) {
        super(context);
        init(null);
    }

    public CalligraphyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TextStyle textStyle = TextStyle.NORMAL;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CalligraphyButton);

            // Only adjusts auto-sizing that the inherited attributes already switched to uniform;
            // other buttons keep their sizing untouched.
            if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                int maxSize;
                if (a.hasValue(R.styleable.CalligraphyButton_maxTextSize)) {
                    maxSize = a.getDimensionPixelSize(R.styleable.CalligraphyButton_maxTextSize, defaultMaxTextSize);
                } else {
                    // An explicit text size or appearance caps growth at the size it set, so text
                    // can shrink to fit but never grows past that size.
                    if (a.hasValue(R.styleable.CalligraphyButton_android_textSize)
                            || a.hasValue(R.styleable.CalligraphyButton_android_textAppearance))
                        maxSize = (int) getTextSize();
                    else
                        maxSize = defaultMaxTextSize;
                }

                // All sizes are in pixels, matching the final unit argument 0, which is
                // TypedValue.COMPLEX_UNIT_PX; the step is at least one pixel so the range stays
                // valid.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
                        a.getDimensionPixelSize(R.styleable.CalligraphyButton_minTextSize,
                                defaultMinTextSize),
                        maxSize,
                        Math.max(TextViewCompat.getAutoSizeStepGranularity(this), 1),
                        0);
            }

            if (a.hasValue(R.styleable.CalligraphyButton_textStyle))
                textStyle = TextStyle.values()[a.getInt(R.styleable.CalligraphyButton_textStyle, 0)];

            a.recycle();
        }
        setTypeface(textStyle.getTypeface(getContext()));
    }
}
