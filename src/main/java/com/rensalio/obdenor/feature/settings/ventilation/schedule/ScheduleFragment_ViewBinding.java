/*
 * Looks up the fragment's views by id in the inflated layout and assigns them to its fields. It
 * also hooks the add-block and delete-schedule views to the fragment's handler methods, and unbind
 * undoes both.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.graph.ScheduleGraphView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296804;

  private View view2131296829;

  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an IllegalStateException that includes the given description
    // if the view is absent. For typed lookups it also fails if the view has the wrong type.
    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.scheduleGraphView = Utils.findRequiredViewAsType(source, R.id.view_schedule_graph, "field 'scheduleGraphView'", ScheduleGraphView.class);
    target.timeBlocksRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_time_blocks, "field 'timeBlocksRecycler'", RecyclerView.class);
    target.canDeleteView = Utils.findRequiredView(source, R.id.view_can_delete, "field 'canDeleteView'");
    view = Utils.findRequiredView(source, R.id.view_add_time_block, "method 'onAddTimeBlock'");
    view2131296804 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTimeBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_delete_schedule, "method 'onDeleteSchedule'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSchedule();
      }
    });
    // Order is Monday to Sunday; ScheduleFragment relies on index 0 being Monday and index 6
    // Sunday.
    target.dayViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.view_monday, "field 'dayViews'", SelectableDayItemView.class),
        Utils.findRequiredViewAsType(source, R.id.view_tuesday, "field 'dayViews'", SelectableDayItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_wednesday, "field 'dayViews'", SelectableDayItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_thursday, "field 'dayViews'", SelectableDayItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_friday, "field 'dayViews'", SelectableDayItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_saturday, "field 'dayViews'", SelectableDayItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.view_sunday, "field 'dayViews'", SelectableDayItemView.class));
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // The target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the fragment from holding its views after unbinding, and removing
    // the click listeners drops the views' references back to the fragment.
    target.rootView = null;
    target.scheduleGraphView = null;
    target.timeBlocksRecycler = null;
    target.canDeleteView = null;
    target.dayViews = null;

    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
