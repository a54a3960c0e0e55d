/*
 * Preference row that differs from ImagePreferenceView only by returning the circular image layout
 * from getLayoutRes; all three constructors just delegate to the parent.
 */
package com.rensalio.rensonshared.feature.account.global;

import android.content.Context;
import android.util.AttributeSet;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.widget.ImagePreferenceView;

public class CircularImagePreferenceView extends ImagePreferenceView {

    public CircularImagePreferenceView(Context context) {
        super(context);
    }

    public CircularImagePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImagePreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_circular_image_preference;
    }
}
