/*
 * Binds ZoneItemView's profile image, zone image and text to its layout with Butterknife, and
 * routes zone-image clicks through a DebouncingOnClickListener to onZoneImage. unbind clears the
 * fields and the click listener, and throws if called a second time.
 */
package com.rensalio.obdenor.feature.home.dashboard.zones;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ZoneItemView_ViewBinding implements Unbinder {
  private ZoneItemView target;

  private View zoneImageClickView;

  public ZoneItemView_ViewBinding(ZoneItemView target) {
    this(target, target);
  }

  public ZoneItemView_ViewBinding(final ZoneItemView target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImage'", ImageView.class);
    // The zone image is looked up once and then cast, because the same view is both the zoneImage
    // field and the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_zone, "field 'zoneImage' and method 'onZoneImage'");
    target.zoneImage = Utils.castView(view, R.id.image_zone, "field 'zoneImage'", ImageView.class);
    zoneImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoneImage();
      }
    });
    target.zoneText = Utils.findRequiredViewAsType(source, R.id.text_zone, "field 'zoneText'", TextView.class);
  }

  @Override
  public void unbind() {
    ZoneItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.zoneImage = null;
    target.zoneText = null;

    // Removing the listener drops its reference to the target view.
    zoneImageClickView.setOnClickListener(null);
    zoneImageClickView = null;
  }
}
