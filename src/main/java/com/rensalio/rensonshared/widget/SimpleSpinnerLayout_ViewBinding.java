/*
 * Butterknife binding that looks up the spinner ImageView by id inside a source view and stores it
 * in the layout's spinnerImage field. The one-argument constructor searches the target view
 * itself. unbind clears the field and may be called once; a second call throws
 * IllegalStateException.
 */
package com.rensalio.rensonshared.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class SimpleSpinnerLayout_ViewBinding implements Unbinder {
    private SimpleSpinnerLayout target;

    @UiThread
    public SimpleSpinnerLayout_ViewBinding(SimpleSpinnerLayout target) {
        this(target, target);
    }

    @UiThread
    public SimpleSpinnerLayout_ViewBinding(SimpleSpinnerLayout target, View source) {
        this.target = target;

        target.spinnerImage = Utils.findRequiredViewAsType(source, R.id.image_spinner, "field 'spinnerImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleSpinnerLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerImage = null;
    }
}
