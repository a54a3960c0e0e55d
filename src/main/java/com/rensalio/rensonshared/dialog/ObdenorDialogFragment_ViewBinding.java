/*
 * Binds ObdenorDialogFragment's root, title text, title image, message and both button fields to
 * views found in the source view. It also routes clicks on the negative and positive buttons to
 * onNegative and onPositive. The button views are kept here so that unbind can remove their
 * listeners. unbind clears every reference it set on the fragment and may run only once.
 */
package com.rensalio.rensonshared.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class ObdenorDialogFragment_ViewBinding implements Unbinder {
  private ObdenorDialogFragment target;

  private View viewButtonNegative;

  private View viewButtonPositive;

  public ObdenorDialogFragment_ViewBinding(final ObdenorDialogFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view of the wrong type in the typed lookups,
    // throws during construction, so the layout must contain all six views.
    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'titleImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_negative, "field 'negativeButton' and method 'onNegative'");
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast to Button.
    target.negativeButton = Utils.castView(view, R.id.button_negative, "field 'negativeButton'", Button.class);
    viewButtonNegative = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onNegative();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_positive, "field 'positiveButton' and method 'onPositive'");
    target.positiveButton = Utils.castView(view, R.id.button_positive, "field 'positiveButton'", Button.class);
    viewButtonPositive = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        target.onPositive();
      }
    });
  }

  @Override
  public void unbind() {
    ObdenorDialogFragment target = this.target;
    // Nulling target first makes a repeated call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleText = null;
    target.titleImage = null;
    target.messageText = null;
    target.negativeButton = null;
    target.positiveButton = null;

    viewButtonNegative.setOnClickListener(null);
    viewButtonNegative = null;
    viewButtonPositive.setOnClickListener(null);
    viewButtonPositive = null;
  }
}
