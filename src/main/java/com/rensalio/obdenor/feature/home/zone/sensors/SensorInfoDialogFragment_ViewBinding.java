/*
 * Connects SensorInfoDialogFragment's view fields to views in an inflated layout by id, and wires
 * the OK button to onOk. unbind reverses both. Each lookup is required, so a layout missing any of
 * these ids fails while the binding is being constructed rather than leaving a field null.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SensorInfoDialogFragment_ViewBinding implements Unbinder {
  private SensorInfoDialogFragment target;

  private View buttonOkView;

  public SensorInfoDialogFragment_ViewBinding(final SensorInfoDialogFragment target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionText'", TextView.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_logo, "field 'titleImageView'", ImageView.class);
    target.sensorColoredBarView = Utils.findRequiredViewAsType(source, R.id.sensor_colored_bar_view, "field 'sensorColoredBarView'", SensorColoredBarView.class);
    View view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOk'");
    buttonOkView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    SensorInfoDialogFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.titleImageView = null;
    target.sensorColoredBarView = null;

    // Removing the listener means the button no longer holds the anonymous listener that
    // references the fragment.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
