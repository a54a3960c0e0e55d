/*
 * Feeds Schedule rows to a RecyclerView. setSchedules replaces the backing list and redraws every
 * row. Each holder gets a ScheduleItemListener that looks up the outer listener when a click
 * happens, so that listener can be set or replaced after rows exist. onBindViewHolder puts the
 * schedule at each position into the row's ScheduleItemView, and a click on the row passes that
 * view and its schedule outward.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.Schedule;

import java.util.Collection;
import java.util.List;

class SchedulesAdapter extends RecyclerView.Adapter<SchedulesAdapter.ItemViewHolder> {

  private final Context context;

  /**
   * Stays null until setSchedules is first called.
   */
  private List<Schedule> schedules;

  private ScheduleItemViewListener scheduleItemViewListener;

  SchedulesAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.getSize(schedules);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    holder.scheduleItemView.setSchedule(getSchedule(position));
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater
        .from(context)
        .inflate(R.layout.recycler_item_schedules, parent, false);
    return new ItemViewHolder(itemView, new ScheduleItemListener());
  }

  void setScheduleItemViewListener(ScheduleItemViewListener scheduleItemViewListener) {
    this.scheduleItemViewListener = scheduleItemViewListener;
  }

  void setSchedules(Collection<Schedule> schedules) {
    this.schedules = CollectionUtils.asList(schedules);
    // No per-item change events are sent, so every visible row is bound again.
    notifyDataSetChanged();
  }

  private Schedule getSchedule(int position) {
    return schedules.get(position);
  }

  private class ScheduleItemListener implements ScheduleItemViewListener {

    @Override
    public void onScheduleClick(ScheduleItemView scheduleItemView, Schedule schedule) {
      // A click that arrives before any listener is set is dropped.
      if (scheduleItemViewListener != null) {
        scheduleItemViewListener.onScheduleClick(scheduleItemView, schedule);
      }
    }
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ScheduleItemViewListener scheduleItemViewListener;

    @BindView(R.id.view_schedule_item)
    ScheduleItemView scheduleItemView;

    private ItemViewHolder(View itemView, ScheduleItemViewListener scheduleItemViewListener) {
      super(itemView);
      this.scheduleItemViewListener = scheduleItemViewListener;
      // The listener is assigned before binding because the click binding calls onSchedule, which
      // uses it.
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.view_schedule_item)
    void onSchedule() {
      // The schedule is read from the view, so after recycling it is whichever schedule was bound
      // most recently.
      scheduleItemViewListener.onScheduleClick(scheduleItemView, scheduleItemView.getSchedule());
    }
  }

  interface ScheduleItemViewListener {

    void onScheduleClick(ScheduleItemView scheduleItemView, Schedule schedule);
  }
}
