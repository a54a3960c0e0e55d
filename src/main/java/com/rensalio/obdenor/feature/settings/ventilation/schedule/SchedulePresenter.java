/*
 * Backs the ventilation schedule editor: it fills the view from the chosen schedule and the full
 * list, checks edits, and sends the whole list to the device. Delete, save and update each first
 * check getUserCanControl and show the renter alert instead of changing anything. Otherwise they
 * copy the given collection, change the copy, convert it with ScheduleUtils and pass it to
 * setVentilationSchedule after showing a busy state. Results come back through
 * UpdateVentilationSchedulesCallback, which posts one runnable that clears the busy state and
 * reports the outcome by operation code.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.content.Context;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.obdenor.util.ScheduleUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

class SchedulePresenter extends BaseAvailabilityMvpPresenter<ScheduleView> {

	/**
	 * Operation codes given to the callback so its runnable knows which view method to call on
	 * success.
	 */
	private static final int DELETE_SCHEDULE = 0;
	private static final int SAVE_SCHEDULE = 1;
	private static final int UPDATE_SCHEDULE = 2;

	@Inject ObdenorConsumerLib obdenorConsumerLib;
	@Inject UIHandler uiHandler;

	@Inject
	SchedulePresenter() {
		super(ScheduleView.class);
	}

	void deleteSchedule(Context context, Schedule schedule, Collection<Schedule> schedules) {
		if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
			AlertUtils.showRenterAlert(context);
			return;
		}
		// The caller's collection is left as it is; only the copy without the schedule goes to the
		// device, and the view learns of the removal through showScheduleDeleted.
		Collection<Schedule> newSchedules = new ArrayList<>(schedules);
		newSchedules.remove(schedule);
		getView().showUpdatingSchedules(true);
		obdenorConsumerLib.setVentilationSchedule(ScheduleUtils.ventilationScheduleFromSchedules(newSchedules), new UpdateVentilationSchedulesCallback(DELETE_SCHEDULE, schedule));
	}

	void loadSchedule(Schedule schedule, Collection<Schedule> schedules) {
		// Only existing schedules can be deleted
		getView().showCanDelete(schedule != null);

		// Days used by other schedules are disabled
		Set<Integer> disabledDays = new TreeSet<>();
		for (Schedule existingTimer : schedules) {
			// Skips the schedule being edited so its own days stay selectable; with a null
			// schedule nothing is skipped. Example: another schedule with days [true, false, true,
			// false, false, false, false] disables days 0 and 2.
			if (existingTimer.equals(schedule)) continue;
			for (int i = 0; i < existingTimer.selectedDays.length; i++) {
				if (existingTimer.selectedDays[i]) {
					disabledDays.add(i);
				}
			}
		}
		getView().showDisabledDays(disabledDays);
		// Arrays.copyOf gives a new array of exactly seven entries, padding with false or dropping
		// extras, so view edits never touch the stored schedule.
		if (schedule != null) {
			// Calculate weekdays
			getView().showSelectedDays(Arrays.copyOf(schedule.selectedDays, 7));
			// Calculate time blocks
			getView().showTimeBlocks(new ArrayList<>(schedule.timeBlocks));
		} else {
			getView().showSelectedDays(new boolean[7]);
			getView().showTimeBlocks(new ArrayList<>());
		}
	}

	void saveSchedule(Context context, boolean[] selectedDays, Collection<TimeBlock> timeBlocks, Collection<Schedule> schedules) {
		if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
			AlertUtils.showRenterAlert(context);
			return;
		}
		// Input with no day selected or no time block is refused with showScheduleEmpty and
		// nothing is sent.
		if (checkInput(selectedDays, timeBlocks)) {
			// Add new schedule
			Schedule newSchedule = new Schedule(selectedDays, timeBlocks);
			Collection<Schedule> newSchedules = new ArrayList<>(schedules);
			newSchedules.add(newSchedule);
			getView().showUpdatingSchedules(true);
			obdenorConsumerLib.setVentilationSchedule(ScheduleUtils.ventilationScheduleFromSchedules(newSchedules), new UpdateVentilationSchedulesCallback(SAVE_SCHEDULE, newSchedule));
		} else {
			getView().showScheduleEmpty();
		}
	}

	/**
	 * Writes into the caller's array in place and hands that same array back to the view; position
	 * must lie within its length.
	 */
	void setDaySelected(boolean[] selectedDays, int position, boolean selected) {
		selectedDays[position] = selected;
		getView().showSelectedDays(selectedDays);
	}

	void updateSchedule(Context context, Schedule schedule, boolean[] selectedDays, Collection<TimeBlock> timeBlocks, Collection<Schedule> schedules) {
		if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
			AlertUtils.showRenterAlert(context);
			return;
		}
		if (checkInput(selectedDays, timeBlocks)) {
			// Replace old schedule with new schedule
			List<Schedule> newSchedules = new ArrayList<>(schedules);
			// The edited schedule must be found in schedules by equals; otherwise indexOf gives -1
			// and set throws IndexOutOfBoundsException.
			newSchedules.set(newSchedules.indexOf(schedule), new Schedule(selectedDays, timeBlocks));
			getView().showUpdatingSchedules(true);
			obdenorConsumerLib.setVentilationSchedule(ScheduleUtils.ventilationScheduleFromSchedules(newSchedules),
				new UpdateVentilationSchedulesCallback(UPDATE_SCHEDULE, schedule) {
					// The existing Schedule object changes only after the device accepts, and
					// before super.onSuccess posts the runnable, so showScheduleUpdated gets the
					// new days and blocks; selectedDays keeps the caller's array by reference.
					@Override
					public void onSuccess() {
						schedule.selectedDays = selectedDays;
						schedule.timeBlocks = new TreeSet<>(timeBlocks);
						super.onSuccess();
					}
				});
		} else {
			getView().showScheduleEmpty();
		}
	}

	/**
	 * True only when at least one day is set and timeBlocks is non-empty; all-false or zero-length
	 * days give false.
	 */
	private boolean checkInput(boolean[] selectedDays, Collection<TimeBlock> timeBlocks) {
		for (boolean day : selectedDays) {
			if (day) {
				return !timeBlocks.isEmpty();
			}
		}
		return false;
	}

	private class UpdateVentilationSchedulesCallback extends ResultCallback {

		private final int method;
		private final Schedule schedule;

		private UpdateVentilationSchedulesCallback(int method, Schedule schedule) {
			this.method = method;
			this.schedule = schedule;
		}

		/**
		 * Set by onError before the runnable is posted; the runnable reads null as success.
		 */
		private String error;

		@Override
		public void onError(String e) {
			uiHandler.eLog(SchedulePresenter.this, e);
			error = e;
			uiHandler.post(runnable);
		}

		@Override
		public void onSuccess() {
			uiHandler.dLog(SchedulePresenter.this, "Ventilation schedule successfully updated!");
			uiHandler.post(runnable);
		}

		private final Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// The busy state is cleared for both outcomes; an unknown method code shows
				// nothing further on success.
				getView().showUpdatingSchedules(false);
				if (error == null) {
					switch (method) {
						case SAVE_SCHEDULE:
							getView().showScheduleAdded(schedule);
							break;
						case UPDATE_SCHEDULE:
							getView().showScheduleUpdated(schedule);
							break;
						case DELETE_SCHEDULE:
							getView().showScheduleDeleted(schedule);
							break;
						default:
							break;
					}
				} else {
					getView().showUpdateSchedulesError(error);
				}
			}
		};
	}
}
