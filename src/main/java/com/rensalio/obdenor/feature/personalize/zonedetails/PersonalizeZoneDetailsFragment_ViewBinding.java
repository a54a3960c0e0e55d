/*
 * Binds boostImage to the R.id.image_boost view on top of the parent binding, and clears it again
 * on unbind.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsFragment_ViewBinding;

public class PersonalizeZoneDetailsFragment_ViewBinding extends ConfigureZoneDetailsFragment_ViewBinding {
  private PersonalizeZoneDetailsFragment target;

  @UiThread
  public PersonalizeZoneDetailsFragment_ViewBinding(PersonalizeZoneDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an ImageView.
    target.boostImage = Utils.findRequiredViewAsType(source, R.id.image_boost, "field 'boostImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalizeZoneDetailsFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own field is cleared before the parent clears its fields.
    target.boostImage = null;

    super.unbind();
  }
}
