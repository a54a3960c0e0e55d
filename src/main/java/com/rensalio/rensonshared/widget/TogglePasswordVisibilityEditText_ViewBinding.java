/*
 * Connects a TogglePasswordVisibilityEditText to its child views by finding them by id under a
 * source view, assigning its two package-private fields and routing image clicks to
 * onPasswordVisible. unbind undoes all of this.
 */
package com.rensalio.rensonshared.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class TogglePasswordVisibilityEditText_ViewBinding implements Unbinder {
  private TogglePasswordVisibilityEditText target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View passwordVisibleView;

  @UiThread
  public TogglePasswordVisibilityEditText_ViewBinding(
      TogglePasswordVisibilityEditText target) {
    // Uses the widget itself as the root for the child lookups.
    this(target, target);
  }

  @UiThread
  public TogglePasswordVisibilityEditText_ViewBinding(final TogglePasswordVisibilityEditText target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when the id is missing or the view has the wrong
    // type, so a layout without these views fails here.
    target.inputField = Utils.findRequiredViewAsType(source, R.id.field_input, "field 'inputField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_password_visible, "field 'passwordVisibleImage' and method 'onPasswordVisible'");
    target.passwordVisibleImage = Utils.castView(view, R.id.image_password_visible, "field 'passwordVisibleImage'", ImageView.class);
    passwordVisibleView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onPasswordVisible();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TogglePasswordVisibilityEditText target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputField = null;
    target.passwordVisibleImage = null;

    passwordVisibleView.setOnClickListener(null);
    passwordVisibleView = null;
  }
}
