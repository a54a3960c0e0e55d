/*
 * Shows a titled preference row with a value text, filled from layout attributes or the setters.
 * An empty or null value is replaced by a placeholder string. Colors from attributes are applied
 * only when present, so otherwise the layout's own colors stay.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class PreferenceView extends BaseFrameLayout {
    @BindView(R.id.text_title) protected TextView titleText;
    @BindView(R.id.text_value) protected TextView valueText;

    public PreferenceView(Context context) {
        super(context);
    }

    public PreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutRes() {
        return R.layout.view_preference;
    }

    @Override protected void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PreferenceView);

            // Title and android:text go through the setters, so a missing text attribute still
            // shows the placeholder in the value field.
            setTitleText(a.getText(R.styleable.PreferenceView_title));
            final ColorStateList titleColorStateList = a.getColorStateList(R.styleable.PreferenceView_titleTextColor);
            if (titleColorStateList != null) titleText.setTextColor(titleColorStateList);

            setValueText(a.getText(R.styleable.PreferenceView_android_text));
            final ColorStateList valueColorStateList = a.getColorStateList(R.styleable.PreferenceView_android_textColor);
            if (valueColorStateList != null) valueText.setTextColor(valueColorStateList);

            a.recycle();
        }
    }

    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * Sets the resource directly, without the empty check that values get.
     */
    public void setTitleText(@StringRes int resID) {
        titleText.setText(resID);
    }

    public void setValueText(CharSequence value) {
        // Null and empty text both show the preference_no_value string instead.
        if (TextUtils.isEmpty(value)) {
            valueText.setText(R.string.preference_no_value);
        } else {
            valueText.setText(value);
        }
    }

    public void setValueText(@StringRes int resID) {
        // Resolves the resource to a string first so it passes the same empty check; an empty
        // resource string also shows the placeholder.
        setValueText(ResourcesUtils.getString(getContext(), resID));
    }

    /**
     * Replaces any color state list from the attributes with a single color for all states.
     */
    public void setValueTextColor(@ColorInt int color) {
        valueText.setTextColor(color);
    }
}
