/*
 * Extends SimpleItemView with a left image showing a filled circle and a white number, built once
 * from XML attributes during init. The circle size, number and text size come from the attributes;
 * without attributes no image is set.
 */
package com.rensalio.obdenor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.ImageUtils;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class NumberedSimpleItemView extends SimpleItemView {

    public NumberedSimpleItemView(Context context) {
        super(context);
    }

    public NumberedSimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberedSimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumberedSimpleItemView);
            // Missing attributes fall back to a 1 px circle, number 0 and 1 px text.
            int size = a.getDimensionPixelSize(0, 1);
            // The circle color is always blue_obdenor and is not set by an attribute.
            int color = ContextCompat.getColor(getContext(), R.color.blue_obdenor);
            int number = a.getInt(1, 0);
            int textSize = a.getDimensionPixelSize(2, 1);

            Bitmap circleImage = ImageUtils.circleImageOfSizeAndColorWithWhiteNumberOfSize(size, color, number, textSize);
            // Passing the view's resources gives the bitmap drawable the display's density.
            setLeftImage(new BitmapDrawable(getContext().getResources(), circleImage));
            a.recycle();
        }
    }
}
