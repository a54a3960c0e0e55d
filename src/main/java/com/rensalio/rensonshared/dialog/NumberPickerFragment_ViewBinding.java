/*
 * Binds NumberPickerFragment's title text and picker fields to views inside the given source view,
 * and routes clicks on the cancel and OK buttons to onCancel and onOk. The button views are kept
 * so that unbind can detach their listeners. unbind nulls every reference it set and may run only
 * once.
 */
package com.rensalio.rensonshared.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class NumberPickerFragment_ViewBinding implements Unbinder {
  private NumberPickerFragment target;

  private View viewButtonCancel;

  private View viewButtonOk;

  public NumberPickerFragment_ViewBinding(final NumberPickerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the layout lacks the id or the view has a different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOk'");
    viewButtonOk = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    NumberPickerFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.numberPicker = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
