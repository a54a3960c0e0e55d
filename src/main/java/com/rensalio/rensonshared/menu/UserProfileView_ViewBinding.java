/*
 * Binds the initials background image and initials text views of a UserProfileView after the
 * parent binding has bound its own views, and clears them again before the parent unbinds. The
 * one-argument constructor uses the target itself as the root view to search.
 */
package com.rensalio.rensonshared.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.widget.ImagePreferenceView_ViewBinding;

public class UserProfileView_ViewBinding extends ImagePreferenceView_ViewBinding {

    private UserProfileView target;


    public UserProfileView_ViewBinding(UserProfileView target) {
        this(target, target);
    }

    public UserProfileView_ViewBinding(final UserProfileView target, View source) {
        super(target, source);
        this.target = target;

        target.initialsBackground = Utils.findRequiredViewAsType(source, R.id.background_initials, "field 'initialsBackground'", ImageView.class);
        target.initialsText = Utils.findRequiredViewAsType(source, R.id.text_initials, "field 'initialsText'", TextView.class);
    }

    @Override
    public void unbind() {
        UserProfileView target = this.target;
        // A binding can be unbound only once, because the target reference is dropped on the first
        // call and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.initialsBackground = null;
        target.initialsText = null;

        super.unbind();
    }
}
