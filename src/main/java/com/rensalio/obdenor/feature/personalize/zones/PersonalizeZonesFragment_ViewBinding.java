/*
 * Binds the subtitle TextView and the finish Button from the inflated layout into the fragment,
 * after the superclass bindings, and routes the button's click to onFinishSetup. unbind reverses
 * this: it clears the fields and the click listener, then lets the superclass clear its own
 * bindings.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesFragment_ViewBinding;

public class PersonalizeZonesFragment_ViewBinding extends ConfigureZonesFragment_ViewBinding {
  private PersonalizeZonesFragment target;

  private View view2131296329;

  public PersonalizeZonesFragment_ViewBinding(final PersonalizeZonesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // TextView.
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_finish, "field 'finishButton' and method 'onFinishSetup'");
    target.finishButton = Utils.castView(view, R.id.button_finish, "field 'finishButton'", Button.class);
    // The button is kept so unbind can later remove the listener set below.
    view2131296329 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap calls onFinishSetup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishSetup();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalizeZonesFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.finishButton = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    super.unbind();
  }
}
