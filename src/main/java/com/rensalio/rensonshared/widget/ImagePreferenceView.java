/*
 * Extends the preference row with an image, set from the srcCompat attribute at inflation or later
 * through setImage.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class ImagePreferenceView extends PreferenceView {
    @BindView(R.id.image) protected ImageView imageView;

    public ImagePreferenceView(Context context) {
        super(context);
    }

    public ImagePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagePreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutRes() {
        return R.layout.view_image_preference;
    }

    @Override protected void init(AttributeSet attrs) {
        // The parent's title and value attributes are applied first, then the image.
        super.init(attrs);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImagePreferenceView);
            setImage(ResourcesUtils.getDrawable(getContext(), a, R.styleable.ImagePreferenceView_srcCompat));
            a.recycle();
        }
    }

    /**
     * A null drawable is ignored and the current image stays, so this method cannot clear the
     * image.
     */
    public void setImage(Drawable image) {
        if (image == null) return;

        imageView.setImageDrawable(image);
    }
}
