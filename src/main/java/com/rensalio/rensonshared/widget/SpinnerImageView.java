/*
 * ImageView that always shows a spinner animation and ignores the image setters. Each constructor
 * installs the drawable from getSpinnerDrawable through super.setImageDrawable, which bypasses
 * this class's overrides. The five public image setters are all overridden to do nothing, so
 * callers cannot replace the spinner.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class SpinnerImageView extends AppCompatImageView {
    public SpinnerImageView(Context context) {
        super(context);

        super.setImageDrawable(getSpinnerDrawable(context));
    }

    public SpinnerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        super.setImageDrawable(getSpinnerDrawable(context));
    }

    public SpinnerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        super.setImageDrawable(getSpinnerDrawable(context));
    }

    private static AnimationDrawable createSpinnerDrawable(Context context) {
        AnimationDrawable spinner = new AnimationDrawable();
        // Builds the fallback from six drawables named ic_spinner_frame_1 to ic_spinner_frame_6,
        // looked up by name and shown for 150 ms each, so one cycle lasts 900 ms.
        for (int i = 1; i <= 6; i++) {
            String drawableName = "ic_spinner_frame_" + i;
            Drawable drawable = (Drawable) ResourcesUtils.getResource(context, drawableName, "drawable");
            spinner.addFrame(drawable, 150);
        }

        return spinner;
    }

    public static Drawable getSpinnerDrawable(Context context) {
        Drawable drawable = ResourcesUtils.getDrawable(context, R.drawable.ic_spinner_animated);
        // The animated resource is preferred; the frame-by-frame version is built only when that
        // lookup yields null.
        return drawable == null ? createSpinnerDrawable(context) : drawable;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {

    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {

    }

    @Override
    public void setImageIcon(@Nullable Icon icon) {

    }

    @Override
    public void setImageResource(int resId) {

    }

    @Override
    public void setImageURI(@Nullable Uri uri) {

    }
}
