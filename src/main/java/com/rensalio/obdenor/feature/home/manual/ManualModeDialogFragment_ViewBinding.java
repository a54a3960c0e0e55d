/*
 * Binds the dialog's root, message, checkbox and two buttons by id, and routes button clicks to
 * onCancelClick and onActivateClick.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ManualModeDialogFragment_ViewBinding implements Unbinder {
  private ManualModeDialogFragment target;

  /**
   * Keeps the cancel button view so unbind can detach its click listener.
   */
  private View view2131296323;

  /**
   * Keeps the activate button view for the same reason.
   */
  private View view2131296319;

  public ManualModeDialogFragment_ViewBinding(final ManualModeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
    target.neverAskCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_never_ask, "field 'neverAskCheckBox'", CheckBox.class);
    // The description string names both the field and the click method, for use in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.button_cancel, "field 'cancelButton'", Button.class);
    view2131296323 = view;
    // The listener calls back into the captured target, which is why unbind removes it.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_activate, "field 'activateButton' and method 'onActivateClick'");
    target.activateButton = Utils.castView(view, R.id.button_activate, "field 'activateButton'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onActivateClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManualModeDialogFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.messageText = null;
    target.neverAskCheckBox = null;
    target.cancelButton = null;
    target.activateButton = null;

    // Detaching the listeners stops later clicks from reaching a target whose fields are now null.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
