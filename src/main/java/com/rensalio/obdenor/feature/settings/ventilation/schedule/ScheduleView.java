/*
 * Callbacks through which SchedulePresenter drives the schedule screen: form contents, whether
 * delete and each day are available, the busy state, and the outcome of saving, updating or
 * deleting.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.obdenor.model.settings.TimeBlock;

import java.util.Collection;

public interface ScheduleView extends AvailabilityMvpView {

	void showCanDelete(boolean canDelete);

	/**
	 * Holds indices of days taken by other schedules, in ascending order since the presenter
	 * collects them in a TreeSet.
	 */
	void showDisabledDays(Collection<Integer> disabledDays);

	void showSelectedDays(boolean[] selectedDays);

	void showTimeBlocks(Collection<TimeBlock> timeBlocks);

	void showScheduleAdded(Schedule schedule);

	void showScheduleDeleted(Schedule schedule);

	void showScheduleEmpty();

	void showScheduleUpdated(Schedule schedule);

	void showUpdateSchedulesError(String error);

	void showUpdatingSchedules(boolean updating);
}
