/*
 * Looks up the fragment's views inside a root view, assigns them to its fields and connects the
 * two location buttons to their click methods; unbind reverses all of this. Every lookup is
 * required, so a missing id or a view of the wrong type fails while this object is being
 * constructed rather than later when the view is used. The two button references are kept here so
 * that unbind can remove their listeners.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class LinkDeviceFragment_ViewBinding implements Unbinder {
  private LinkDeviceFragment target;

  private View locationPermissionButton;

  private View locationServicesButton;

  public LinkDeviceFragment_ViewBinding(final LinkDeviceFragment target, View source) {
    this.target = target;

    View view;
    // img_spinner and text_loading are bound both as single fields and inside loadingViews, so the
    // same view objects appear in both places.
    target.spinnerImage = Utils.findRequiredViewAsType(source, R.id.img_spinner, "field 'spinnerImage'", ImageView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'loadingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_location_permission, "method 'onLocationPermission'");
    locationPermissionButton = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap runs
    // onLocationPermission only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_location_services, "method 'onLocationServices'");
    locationServicesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationServices();
      }
    });
    // Array order follows the ids in the fragment's annotation: empty-state image, spinner,
    // loading text.
    target.loadingViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.img_hb_empty, "field 'loadingViews'"), 
        Utils.findRequiredView(source, R.id.img_spinner, "field 'loadingViews'"), 
        Utils.findRequiredView(source, R.id.text_loading, "field 'loadingViews'"));
    // The location-services button is in this array and also has its own click listener.
    target.locationServicesViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.text_location_services, "field 'locationServicesViews'"), 
        Utils.findRequiredView(source, R.id.button_location_services, "field 'locationServicesViews'"));
    target.locationPermissionViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.text_location_permission, "field 'locationPermissionViews'"), 
        Utils.findRequiredView(source, R.id.button_location_permission, "field 'locationPermissionViews'"));
  }

  @Override
  public void unbind() {
    LinkDeviceFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views once they are gone.
    target.spinnerImage = null;
    target.loadingText = null;
    target.loadingViews = null;
    target.locationServicesViews = null;
    target.locationPermissionViews = null;

    // Removes the click listeners, which capture the fragment, before dropping the button
    // references.
    locationPermissionButton.setOnClickListener(null);
    locationPermissionButton = null;
    locationServicesButton.setOnClickListener(null);
    locationServicesButton = null;
  }
}
