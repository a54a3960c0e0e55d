/*
 * Attaches an ItemViewHolder to its row view. It finds the required schedule item view, stores it
 * in the holder's field as a ScheduleItemView, and sends debounced clicks to onSchedule. unbind
 * clears these links and may run only once per binding.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SchedulesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SchedulesAdapter.ItemViewHolder target;

  private View viewScheduleItem;

  @UiThread
  public SchedulesAdapter$ItemViewHolder_ViewBinding(final SchedulesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from the row layout, and castView throws if the view found
    // is not a ScheduleItemView.
    view = Utils.findRequiredView(source, R.id.view_schedule_item, "field 'scheduleItemView' and method 'onSchedule'");
    target.scheduleItemView = Utils.castView(view, R.id.view_schedule_item, "field 'scheduleItemView'", ScheduleItemView.class);
    viewScheduleItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchedule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulesAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleItemView = null;

    viewScheduleItem.setOnClickListener(null);
    viewScheduleItem = null;
  }
}
