/*
 * Binds ScreenTriggerView's child views by id into its package-private fields and sends clicks on
 * the click area to onClick through a debounced listener. unbind clears those fields and the
 * listener and may run only once.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ScreenTriggerView_ViewBinding implements Unbinder {

  public ScreenTriggerView_ViewBinding(ScreenTriggerView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  public ScreenTriggerView_ViewBinding(final ScreenTriggerView target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup fails with an exception naming this field and method.
    view = Utils.findRequiredView(source, R.id.view_click, "field 'clickView' and method 'onClick'");
    target.clickView = view;
    this.clickView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.animatedView = Utils.findRequiredView(source, R.id.view_animated, "field 'animatedView'");
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'arrowImage'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenTriggerView target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickView = null;
    target.animatedView = null;
    target.iconImage = null;
    target.nameText = null;
    target.arrowImage = null;
    target.lineView = null;
    target.timeText = null;

    // The listener is removed through this class's own reference because the target's field was
    // already nulled above.
    clickView.setOnClickListener(null);
    clickView = null;
  }

  private ScreenTriggerView target;

  private View clickView;
}
