/*
 * Connects the six view fields of a HistoryHeaderView to children found by id, and clears them
 * again on unbind. The one-argument constructor searches the view itself, and the two-argument one
 * searches any given root. Utils.findRequiredViewAsType throws, naming the field, when a child is
 * missing or has the wrong type, so a layout lacking any of these ids fails at construction.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class HistoryHeaderView_ViewBinding implements Unbinder {
  private HistoryHeaderView target;

  public HistoryHeaderView_ViewBinding(HistoryHeaderView target) {
    this(target, target);
  }

  public HistoryHeaderView_ViewBinding(HistoryHeaderView target, View source) {
    this.target = target;

    target.pollutionText = Utils.findRequiredViewAsType(source, R.id.text_pollution, "field 'pollutionText'", TextView.class);
    target.sensorTypeImage = Utils.findRequiredViewAsType(source, R.id.image_sensor_type, "field 'sensorTypeImage'", ImageView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.valueWithPollutionText = Utils.findRequiredViewAsType(source, R.id.text_value_with_pollution, "field 'valueWithPollutionText'", TextView.class);
    target.valueWithoutPollutionText = Utils.findRequiredViewAsType(source, R.id.text_value_without_pollution, "field 'valueWithoutPollutionText'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryHeaderView target = this.target;
    // A second unbind throws. target is cleared first, so the binding no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any HistoryHeaderView setter that touches these fields hits null.
    target.pollutionText = null;
    target.sensorTypeImage = null;
    target.subtitleText = null;
    target.titleText = null;
    target.valueWithPollutionText = null;
    target.valueWithoutPollutionText = null;
  }
}
