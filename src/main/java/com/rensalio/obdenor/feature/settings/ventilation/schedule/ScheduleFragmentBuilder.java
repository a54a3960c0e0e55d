/*
 * Packs the fragment's arguments into a Bundle: the schedules list is required and given to the
 * constructor, and the single schedule is optional. injectArguments copies both back into the
 * fragment's fields.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.os.Bundle;

import com.rensalio.obdenor.model.settings.Schedule;

import java.util.ArrayList;

/**
 * Builder for {@link com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragment
 * ScheduleFragment} arguments.
 */
public final class ScheduleFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Create a new {@link com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragment
   * ScheduleFragment} arguments builder.
   */
  public ScheduleFragmentBuilder(ArrayList<Schedule> schedules) {
    mArguments = new Bundle();
    mArguments.putParcelableArrayList("schedules", schedules);
  }

  public static ScheduleFragment newScheduleFragment(ArrayList<Schedule> schedules) {
    return new ScheduleFragmentBuilder(schedules).build();
  }

  public ScheduleFragmentBuilder schedule(Schedule schedule) {
    mArguments.putParcelable("schedule", schedule);
    return this;
  }

  /**
   * Inject the supplied {@code fragment} with any arguments that were set.
   */
  public static final void injectArguments(ScheduleFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing Bundle or a missing schedules key throws IllegalStateException. A missing schedule
    // key leaves the fragment's schedule field as it was, which is null on a new fragment.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("schedule")) {
      fragment.schedule = (Schedule) args.getParcelable("schedule");
    }
    if (!args.containsKey("schedules")) {
      throw new IllegalStateException("required argument schedules is not set");
    }
    fragment.schedules = args.getParcelableArrayList("schedules");
  }

  public ScheduleFragment build() {
    ScheduleFragment fragment = new ScheduleFragment();
    // Every fragment built from this builder gets the same Bundle object, not a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches these arguments to a fragment the caller created, such as an instance of a subclass.
   */
  public <F extends ScheduleFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
