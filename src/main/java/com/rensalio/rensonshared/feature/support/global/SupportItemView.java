/*
 * A support-screen row with an icon and a label, both taken from its XML attributes srcCompat and
 * android:text.
 */
package com.rensalio.rensonshared.feature.support.global;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class SupportItemView extends BaseFrameLayout {

    ImageView imageView;
    TextView textView;

    public SupportItemView(Context context) {
        super(context);
    }

    public SupportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_support_item;
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // attrs is null when the view is built in code, and then the icon and text are left unset.
        // imageView and textView must already be bound before this runs.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SupportItemView);
            imageView.setImageDrawable(ResourcesUtils.getDrawable(getContext(), typedArray, R.styleable.SupportItemView_srcCompat));
            textView.setText(typedArray.getText(R.styleable.SupportItemView_android_text));
            // Returns the TypedArray to the system for reuse, so it must not be read after this
            // call.
            typedArray.recycle();
        }
    }

}
