/*
 * Displays a Schedule as a list row whose title names its selected weekdays. setSchedule stores
 * the schedule and at once rebuilds the title from schedule.selectedDays, with array indexes
 * mapped to day names through string resources. init gives the title a fixed medium-small text
 * appearance in black.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class ScheduleItemView extends SimpleItemView {

  private Schedule schedule;

  public ScheduleItemView(Context context) {
    super(context);
  }

  public ScheduleItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScheduleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init(AttributeSet attrs) {
    super.init(attrs);

    TextViewCompat.setTextAppearance(titleText, R.style.TextAppearance_MediumSmall);
    titleText.setTextColor(Color.BLACK);

  }

  Schedule getSchedule() {
    return schedule;
  }

  /**
   * A null schedule makes notifyDataChanged throw a NullPointerException, and a schedule with no
   * selected days gives an empty title.
   */
  void setSchedule(Schedule schedule) {
    this.schedule = schedule;
    notifyDataChanged();
  }

  /**
   * Indexes 0 to 5 map to Monday through Saturday, and any other value, including 6, yields
   * Sunday.
   */
  private String getTextForDay(int i) {
    switch (i) {
      case 0:
        return getResources().getString(R.string.monday);
      case 1:
        return getResources().getString(R.string.tuesday);
      case 2:
        return getResources().getString(R.string.wednesday);
      case 3:
        return getResources().getString(R.string.thursday);
      case 4:
        return getResources().getString(R.string.friday);
      case 5:
        return getResources().getString(R.string.saturday);
      default:
        return getResources().getString(R.string.sunday);
    }
  }

  // Runs of more than two consecutive days are shown as a range, shorter runs as a list.
  private void notifyDataChanged() {
    StringBuilder sb = new StringBuilder();
    int mStart = 0;
    // mStart holds the length of the current run of selected days, and the loop goes one past the
    // array end so a run ending on the last day is still flushed. For [t,t,t,f,t,f,f] the run
    // closes at i=3 with mStart=3 and gives "Monday - Wednesday", then i=5 closes a run of one and
    // gives "Monday - Wednesday, Friday".
    for (int i = 0; i <= schedule.selectedDays.length; i++) {
      if (i < schedule.selectedDays.length && schedule.selectedDays[i]) {
        mStart += 1;
      } else {
        if (mStart > 2) {
          if (sb.length() > 0) sb.append(", ");
          sb.append(getTextForDay(i - mStart));
          sb.append(" - ");
          sb.append(getTextForDay(i - 1));
        } else {
          for (int j = (i - mStart); j < i; j++) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(getTextForDay(j));
          }
        }
        mStart = 0;
      }
    }
    setTitle(sb.toString());
  }
}
