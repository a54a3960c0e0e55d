/*
 * Shows a list row built from a left image, title, subtitle, right image and an optional arrow,
 * configured from layout attributes or the setters. Images and the subtitle are hidden when given
 * null and shown otherwise, while the title always stays visible. For each text a text appearance
 * is applied first, so an explicit color and typeface override what the appearance sets.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ImageViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.ui.util.ResourcesUtils;

public class SimpleItemView extends BaseFrameLayout {
    @BindView(R.id.image_left) protected ImageView leftImage;
    @BindView(R.id.text_title) protected TextView titleText;
    @BindView(R.id.text_subtitle) protected TextView subtitleText;
    @BindView(R.id.image_right) protected ImageView rightImage;
    @BindView(R.id.image_arrow) protected ImageView arrowImage;

    public SimpleItemView(Context context) {
        super(context);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutRes() {
        return R.layout.view_simple_item;
    }

    @Override protected void init(AttributeSet attrs) {
        super.init(attrs);

        // Without attributes nothing is set, so visibility stays as the layout defines it.
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleItemView);

            // Goes through setLeftImage, so a null result hides the left image.
            setLeftImage(ResourcesUtils.getDrawable(getContext(), a, R.styleable.SimpleItemView_drawableLeft));
            final ColorStateList leftTintColorStateList = a.getColorStateList(R.styleable.SimpleItemView_drawableLeftTintColor);
            // The tint is applied after the drawable and only when the attribute is present.
            if (leftTintColorStateList != null) ImageViewCompat.setImageTintList(leftImage, leftTintColorStateList);

            setTitle(a.getString(R.styleable.SimpleItemView_android_text));
            final int textAppearanceResId = a.getResourceId(R.styleable.SimpleItemView_android_textAppearance, 0);
            // Resource id 0 means the attribute is absent, so no appearance is applied.
            if (textAppearanceResId > 0) TextViewCompat.setTextAppearance(titleText, textAppearanceResId);
            final ColorStateList titleColorStateList = a.getColorStateList(R.styleable.SimpleItemView_android_textColor);
            if (titleColorStateList != null) titleText.setTextColor(titleColorStateList);
            // The attribute holds a TextStyle ordinal, NORMAL by default; values at or beyond the
            // enum's count are ignored and the current typeface stays.
            final int titleTextStyle = a.getInt(R.styleable.SimpleItemView_textStyle, TextStyle.NORMAL.ordinal());
            if (titleTextStyle < TextStyle.values().length) titleText.setTypeface(TextStyle.values()[titleTextStyle].getTypeface(getContext()));

            // Unlike the title, a missing subtitle gives null text and hides the subtitle view.
            setSubtitle(a.getString(R.styleable.SimpleItemView_subtitleText));
            final int subtitleTextAppearanceResId = a.getResourceId(R.styleable.SimpleItemView_subtitleTextAppearance, 0);
            if (subtitleTextAppearanceResId > 0) TextViewCompat.setTextAppearance(subtitleText, subtitleTextAppearanceResId);
            final ColorStateList subtitleColorStateList = a.getColorStateList(R.styleable.SimpleItemView_subtitleTextColor);
            if (subtitleColorStateList != null) subtitleText.setTextColor(subtitleColorStateList);
            final int subtitleTextStyle = a.getInt(R.styleable.SimpleItemView_subtitleTextStyle, TextStyle.NORMAL.ordinal());
            if (subtitleTextStyle < TextStyle.values().length) subtitleText.setTypeface(TextStyle.values()[subtitleTextStyle].getTypeface(getContext()));

            setRightImage(ResourcesUtils.getDrawable(getContext(), a, R.styleable.SimpleItemView_drawableRight));
            final ColorStateList rightTintColorStateList = a.getColorStateList(R.styleable.SimpleItemView_drawableRightTintColor);
            if (rightTintColorStateList != null) ImageViewCompat.setImageTintList(rightImage, rightTintColorStateList);

            // The arrow is only made visible here, never hidden, and its tint is read only when it
            // is shown.
            if (a.getBoolean(R.styleable.SimpleItemView_hasArrow, false)) {
                arrowImage.setVisibility(VISIBLE);
                final ColorStateList arrowTintColorStateList = a.getColorStateList(R.styleable.SimpleItemView_arrowTintColor);
                if (arrowTintColorStateList != null) ImageViewCompat.setImageTintList(arrowImage, arrowTintColorStateList);
            }

            a.recycle();
        }
    }

    public void setLeftImage(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
        // Visibility follows the drawable: null hides the image so it takes no space.
        leftImage.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightImage(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
        rightImage.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleText.setText(subtitle);
        // Only null hides the subtitle; an empty string keeps the view visible with no text.
        subtitleText.setVisibility(subtitle == null ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence title) {
        // Visibility is untouched, so a null title leaves an empty but visible view.
        titleText.setText(title);
    }
}
