/*
 * A text view that sets its typeface from a TextStyle attribute. When autosizing is already
 * uniform after the AppCompat constructor, it reconfigures autosizing with its own bounds. Both
 * size defaults are field initializers, so they are computed after the super constructor returns
 * and before init reads them. The default hint color is the text color at half alpha, as in the
 * keyboard field.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;

public class CalligraphyTextView extends AppCompatTextView {

    /**
     * 112sp is converted to pixels with the display's scaled density and rounded. At a scale of
     * 2.0 this gives 224 px.
     */
    private final int defaultMaxTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 112, getResources().getDisplayMetrics()));
    /**
     * 8sp converted the same way, for example 16 px at a scale of 2.0.
     */
    private final int defaultMinTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));

    public CalligraphyTextView(Context context) {
        super(context);
        init(null);
    }

    public CalligraphyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalligraphyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TextStyle style = TextStyle.NORMAL;

        // Without attrs, autosizing, the hint color and the style are all left at their defaults.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalligraphyTextView);

            // Adaptive text size
            if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                // The minimum comes from minTextSize in pixels, or from the 8sp default when that
                // attribute is absent.
                int minTextSize = a.getDimensionPixelSize(R.styleable.CalligraphyTextView_minTextSize, defaultMinTextSize);
                // An explicit maxTextSize wins. Otherwise, if neither textSize nor textAppearance
                // is set, the 112sp default is used. Otherwise the text size the super constructor
                // already resolved becomes the cap, so autosizing never grows text past its
                // declared size.
                int maxTextSize = !a.hasValue(R.styleable.CalligraphyTextView_maxTextSize)
                        ? (!a.hasValue(R.styleable.CalligraphyTextView_android_textSize)
                        && !a.hasValue(R.styleable.CalligraphyTextView_android_textAppearance)
                        ? defaultMaxTextSize
                        : (int) getTextSize())
                        : a.getDimensionPixelSize(R.styleable.CalligraphyTextView_maxTextSize, defaultMaxTextSize);
                // The existing granularity is clamped to at least 1 px, because the platform
                // throws IllegalArgumentException for a granularity of 0 or less.
                int granularity = Math.max(TextViewCompat.getAutoSizeStepGranularity(this), 1);
                // The last argument, 0, is TypedValue.COMPLEX_UNIT_PX, so all three values are
                // read as pixels.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minTextSize, maxTextSize, granularity, 0);
            }

            if (!a.hasValue(R.styleable.CalligraphyTextView_android_textColorHint)) {
                setHintTextColor(getTextColors().withAlpha(128));
            }

            if (a.hasValue(R.styleable.CalligraphyTextView_textStyle)) {
                // The XML integer is again used as an ordinal of TextStyle, so the enum order must
                // match the attribute values.
                style = TextStyle.values()[a.getInt(R.styleable.CalligraphyTextView_textStyle, 0)];
            }

            a.recycle();
        }

        setTypeface(style.getTypeface(getContext()));
    }

}
