/*
 * Binds ProfileItemView's three view fields by resource id and clears them again in unbind. An
 * instance binds exactly one target and can be unbound only once; a second unbind throws.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ProfileItemView_ViewBinding implements Unbinder {
  private ProfileItemView target;

  @UiThread
  public ProfileItemView_ViewBinding(ProfileItemView target) {
    // With a single argument, the view's own children are searched.
    this(target, target);
  }

  @UiThread
  public ProfileItemView_ViewBinding(ProfileItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, naming the field in the message.
    target.iconBackgroundImage = Utils.findRequiredViewAsType(source, R.id.image_icon_background, "field 'iconBackgroundImage'", ImageView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBackgroundImage = null;
    target.iconImage = null;
    target.nameText = null;
  }
}
