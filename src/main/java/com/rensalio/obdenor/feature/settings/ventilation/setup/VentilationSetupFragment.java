/*
 * Screen for viewing and editing ventilation settings. The presenter loads settings and calls the
 * show* methods, and each of these caches the value in an @State field and writes it to a view.
 * Pickers, the slider and the toggles send user edits back to the presenter, passing the new value
 * alongside the cached current ones. Schedule add/edit and sensor setup are handed to the host
 * activity through VentilationSetupViewListener. The host then calls addSchedule, deleteSchedule
 * or updateSchedule to keep the list and its adapter in step. injectDependencies must run before
 * createPresenter, and the view setup in onViewCreated before the load it starts.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.NumberPickerFragment;
import com.rensalio.rensonshared.dialog.NumberPickerFragmentBuilder;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.rensonshared.widget.SliderPreferenceView;
import com.rensalio.rensonshared.widget.TogglePreferenceView;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import icepick.State;

@FragmentWithArgs
public class VentilationSetupFragment extends AvailabilityMvpFragment<VentilationSetupView, VentilationSetupPresenter> implements VentilationSetupView {

	/**
	 * Callbacks the host activity must implement, since onAttach casts the context to this type.
	 */
	public interface VentilationSetupViewListener {
		void addSchedule(Collection<Schedule> schedules);
		void editSchedule(Schedule schedule, Collection<Schedule> schedules);
		void setupSensors();
	}

	private class IndoorTemperatureThresholdListener implements NumberPickerFragment.NumberPickerViewListener {
		@Override
		public void selectNumber(int number) {
			// Sends the picked whole degrees together with the previously shown threshold.
			presenter.updateIndoorTemperatureThreshold(getContext(), number, indoorTemperatureThreshold);
		}
	}

	private class IndoorTemperatureThresholdFormatter implements NumberPicker.Formatter {
		@Override
		public String format(int value) {
			// Picker label in whole degrees, e.g. 21 becomes "21°C".
			return String.format(Locale.getDefault(), "%d\u00b0C", value);
		}
	}

	/**
	 * Updates the label on every slider move but calls the presenter only on release, so dragging
	 * from 10 to 25 sends a single update with 25.
	 */
	private class MinimumVentilationLevelListener implements SliderPreferenceView.OnValueChangeListener {
		@Override
		public void onValueChanged(SliderPreferenceView view, int value, boolean fromUser) {
			minimumVentilationLevelView.setValueText(String.format(Locale.getDefault(), "%d%%", value));
		}

		@Override
		public void onStartTrackingTouch(SliderPreferenceView view) {
			//Do nothing
		}

		@Override
		public void onStopTrackingTouch(SliderPreferenceView view) {
			// minimumVentilationLevel is still the old value here; it changes only when the
			// presenter calls showMinimumVentilationLevel.
			presenter.updateMinimumVentilationLevel(getContext(), view.getSliderValue(), minimumVentilationLevel);
		}
	}

	private class ReductionLevelFormatter implements NumberPicker.Formatter {
		@Override
		public String format(int value) {
			return String.format(Locale.getDefault(), "%d%%", value);
		}
	}

	private class ReductionLevelListener implements NumberPickerFragment.NumberPickerViewListener {
		@Override
		public void selectNumber(int number) {
			presenter.updateReductionLevel(getContext(), number, reductionLevel);
		}
	}

	private class ScheduleItemListener implements SchedulesAdapter.ScheduleItemViewListener {
		@Override
		public void onScheduleClick(ScheduleItemView view, Schedule schedule) {
			ventilationSetupViewListener.editSchedule(schedule, schedules);
		}
	}

	/**
	 * Remembers which row opened the picker, so one class serves both start and stop.
	 */
	private class SilentSettingsTimeListener implements TimePickerDialog.OnTimeSetListener {
		private final PreferenceView preferenceView;

		private SilentSettingsTimeListener(PreferenceView preferenceView) {
			this.preferenceView = preferenceView;
		}

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// Compares view identity; the picked time becomes minutes since midnight, e.g. 22:30
			// gives 22 * 60 + 30 = 1350. A view matching neither row is ignored.
			if (preferenceView == silentSettingsStartView) {
				presenter.updateSilentSettingsStart(getContext(),
						hourOfDay * TimeUnit.HOURS.toMinutes(1) + minute,
						silentSettingsStart,
						silentSettingsStop);
			} else if (preferenceView == silentSettingsStopView) {
				presenter.updateSilentSettingsStop(getContext(),
						hourOfDay * TimeUnit.HOURS.toMinutes(1) + minute,
						silentSettingsStart,
						silentSettingsStop);
			}
		}
	}

	/**
	 * One shared instance for both toggles, told apart by view identity.
	 */
	private class TogglePreferencesListener implements TogglePreferenceView.OnValueChangeListener {
		@Override
		public void onValueChanged(TogglePreferenceView view, boolean enabled) {
			if (view == demandControlPreferenceView) {
				presenter.updateDemandControlEnabled(getContext(), enabled);
			} else if (view == silentSettingsPreferenceView) {
				presenter.updateSilentSettingsEnabled(getContext(), enabled);
			}
		}
	}

	/**
	 * These bounds set the picker and slider ranges and the ranges of the random demo values.
	 */
	private static final int MAX_INDOOR_TEMPERATURE_THRESHOLD = 35;
	private static final int MAX_MINIMUM_VENTILATION_LEVEL = 30;
	private static final int MAX_REDUCTION_LEVEL = 25;
	private static final int MIN_INDOOR_TEMPERATURE_THRESHOLD = 15;
	private static final int MIN_MINIMUM_VENTILATION_LEVEL = 10;
	private static final int MIN_REDUCTION_LEVEL = 5;

	View demandControlDisabledView;
	View demandControlEnabledView;
	TogglePreferenceView demandControlPreferenceView;
	@Inject FragmentTransactionStarter fragmentTransactionStarter;
	@State double indoorTemperatureThreshold;
	PreferenceView indoorTemperatureThresholdView;
	@State int minimumVentilationLevel;
	SliderPreferenceView minimumVentilationLevelView;
	@State double reductionLevel;
	PreferenceView reductionLevelView;
	/**
	 * Null until showSchedules or a restore sets it, so the schedule methods below need loaded
	 * settings first.
	 */
	@State ArrayList<Schedule> schedules;
	private SchedulesAdapter schedulesAdapter;
	RecyclerView schedulesRecycler;
	View sensorSetupView;
	TogglePreferenceView silentSettingsPreferenceView;
	/**
	 * Minutes since midnight, as are silentSettingsStop and the values passed to the time pickers.
	 */
	@State long silentSettingsStart;
	PreferenceView silentSettingsStartView;
	@State long silentSettingsStop;
	PreferenceView silentSettingsStopView;

	/**
	 * No-op listener used while no host is attached, so callbacks do nothing instead of hitting a
	 * null reference.
	 */
	private VentilationSetupViewListener dummViewListener = new VentilationSetupViewListener() {
		@Override
		public void addSchedule(Collection<Schedule> schedules) {

		}

		@Override
		public void editSchedule(Schedule schedule, Collection<Schedule> schedules) {

		}

		@Override
		public void setupSensors() {

		}
	};
	private VentilationSetupViewListener ventilationSetupViewListener = dummViewListener;

	private VentilationSetupComponent ventilationSetupComponent;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host does not implement VentilationSetupViewListener.
		ventilationSetupViewListener = (VentilationSetupViewListener) context;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views and the adapter are set up before loading because the show* callbacks write to
		// them; showSchedules needs schedulesAdapter to exist.
		setupMinimumVentilationLevelView();
		setupSchedulesRecycler();
		setupTogglePreferenceViews();
		presenter.loadVentilationSettings(getContext());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Swaps back to the no-op listener so the detached activity is no longer referenced.
		ventilationSetupViewListener = dummViewListener;
	}

	@Override
	public VentilationSetupPresenter createPresenter() {
		// Uses the component built in injectDependencies and is null before that has run.
		return ventilationSetupComponent.presenter();
	}

	@Override
	public void injectDependencies() {
		ventilationSetupComponent = DaggerVentilationSetupComponent.builder().obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext())).build();
		ventilationSetupComponent.inject(this);
	}

	@Override
	public void showDemandControlEnabled(boolean enabled) {
		demandControlPreferenceView.setChecked(enabled);
		// Exactly one of the two panels is visible, depending on the toggle state.
		demandControlDisabledView.setVisibility(enabled ? View.GONE : View.VISIBLE);
		demandControlEnabledView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showDemoVentilationSettings() {
		showDemandControlEnabled(true);
		showIndoorTemperatureThreshold(generateRandomInRange(MIN_INDOOR_TEMPERATURE_THRESHOLD, MAX_INDOOR_TEMPERATURE_THRESHOLD));
		showSilentSettingsEnabled(false);
		showSilentSettingsStart(TimeUnit.HOURS.toMinutes(generateRandomInRange(0, 12)));
		showSilentSettingsStop(TimeUnit.HOURS.toMinutes(generateRandomInRange(12, 24)));
		showReductionLevel(generateRandomInRange(MIN_REDUCTION_LEVEL, MAX_REDUCTION_LEVEL));
		showMinimumVentilationLevel(generateRandomInRange(MIN_MINIMUM_VENTILATION_LEVEL, MAX_MINIMUM_VENTILATION_LEVEL));
		sensorSetupView.setEnabled(false);
		sensorSetupView.setAlpha(0.3f);
	}

	@Override
	public void showIndoorTemperatureThreshold(double value) {
		indoorTemperatureThreshold = value;
		// One decimal place, e.g. 21.5 is shown as "21.5°C".
		indoorTemperatureThresholdView.setValueText(String.format(Locale.getDefault(), "%.1f\u00b0C", value));
	}

	@Override
	public void showLoadingVentilationSettings(boolean loading) {
		showLoading(loading);
	}

	@Override
	public void showMinimumVentilationLevel(int level) {
		minimumVentilationLevel = level;
		minimumVentilationLevelView.setValue(level);
	}

	@Override
	public void showReductionLevel(double level) {
		reductionLevel = level;
		// Shown as a reduction with no decimals, e.g. 15.0 is shown as "-15%".
		reductionLevelView.setValueText(String.format(Locale.getDefault(), "-%.0f%%", level));
	}

	@Override
	public void showSchedules(Collection<Schedule> schedules) {
		// Copies into an ArrayList that the adapter receives. The schedule methods below mutate or
		// search this list and notify the adapter by position, so those positions must match the
		// adapter's rows.
		this.schedules = CollectionUtils.asArrayList(schedules);
		schedulesAdapter.setSchedules(this.schedules);
	}

	@Override
	public void showSilentSettingsEnabled(boolean enabled) {
		silentSettingsPreferenceView.setChecked(enabled);
	}

	@Override
	public void showSilentSettingsStart(long startMinutes) {
		silentSettingsStart = startMinutes;
		// Splits minutes into zero-padded hours and minutes, e.g. 1350 gives 22 and 30, shown as
		// "22:30".
		silentSettingsStartView.setValueText(String.format(Locale.getDefault(), "%02d:%02d",
				TimeUnit.MINUTES.toHours(startMinutes),
				startMinutes % TimeUnit.HOURS.toMinutes(1)));
	}

	@Override
	public void showSilentSettingsStop(long stopMinutes) {
		silentSettingsStop = stopMinutes;
		silentSettingsStopView.setValueText(String.format(Locale.getDefault(), "%02d:%02d",
				TimeUnit.MINUTES.toHours(stopMinutes),
				stopMinutes % TimeUnit.HOURS.toMinutes(1)));
	}

	@Override
	public void showUpdateVentilationSettingError(String error) {
		// The error text is inserted into the string resource's format.
		GravityToast.makeCenteredText(getContext(), getString(R.string.ventilation_setup_update_error, error), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showUpdatingVentilationSetting(boolean updating) {
		showLoading(updating);
	}

	@Override
	public void showVentilationSettingsError(String error) {
		GravityToast.makeCenteredText(getContext(), getString(R.string.ventilation_setup_load_error, error), Toast.LENGTH_SHORT).show();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_ventilation_setup;
	}

	void onAddSchedule() {
		// Hands over the fragment's own list, not a copy.
		ventilationSetupViewListener.addSchedule(schedules);
	}

	void onIndoorTemperatureThreshold() {
		// The cached threshold is truncated to seed the picker, e.g. 21.7 starts at 21.
		NumberPickerFragment fragment = new NumberPickerFragmentBuilder((int) indoorTemperatureThreshold,
				MAX_INDOOR_TEMPERATURE_THRESHOLD,
				MIN_INDOOR_TEMPERATURE_THRESHOLD,
				R.string.ventilation_setup_indoor_temperature, false).build();
		fragment.setNumberPickerFormatter(new IndoorTemperatureThresholdFormatter());
		fragment.setNumberPickerViewListener(new IndoorTemperatureThresholdListener());
		fragmentTransactionStarter.showDialogFragment(this, fragment);
	}

	void onReductionLevel() {
		NumberPickerFragment fragment = new NumberPickerFragmentBuilder((int) reductionLevel, MAX_REDUCTION_LEVEL, MIN_REDUCTION_LEVEL, R.string.ventilation_setup_reduction_level, false).build();
		fragment.setNumberPickerFormatter(new ReductionLevelFormatter());
		fragment.setNumberPickerViewListener(new ReductionLevelListener());
		fragmentTransactionStarter.showDialogFragment(this, fragment);
	}

	void onSensorSetup() {
		ventilationSetupViewListener.setupSensors();
	}

	void onSilentSettingsStart() {
		// The cached minutes seed the picker so it opens on the current time.
		showTimePicker(silentSettingsStartView, silentSettingsStart);
	}

	void onSilentSettingsStop() {
		showTimePicker(silentSettingsStopView, silentSettingsStop);
	}

	/**
	 * Appends and announces the new last row. The row that used to be last is also rebound; going
	 * from 2 to 3 schedules inserts position 2 and changes position 1.
	 */
	public void addSchedule(Schedule schedule) {
		schedules.add(schedule);
		schedulesAdapter.notifyItemInserted(schedules.size() - 1);
		if (schedules.size() > 1) {
			schedulesAdapter.notifyItemChanged(schedules.size() - 2);
		}
	}

	public void deleteSchedule(Schedule schedule) {
		// Matching uses equals(), and a schedule that is not found changes nothing.
		int index = schedules.indexOf(schedule);
		if (index != -1) {
			schedules.remove(index);
			schedulesAdapter.notifyItemRemoved(index);
			// When the removed row was the last one, the new last row is rebound. With 3 rows,
			// removing index 2 leaves size 2, so row 1 is refreshed.
			if (index == schedules.size() && index > 0) {
				schedulesAdapter.notifyItemChanged(index - 1);
			}
		}
	}

	public void updateSchedule(Schedule schedule) {
		// Only rebinds the row whose stored schedule equals the argument; the list entry itself is
		// not replaced.
		schedulesAdapter.notifyItemChanged(schedules.indexOf(schedule));
	}

	/**
	 * Returns min inclusive to max exclusive. For (5, 25), Math.random() * 20 is under 20 and
	 * truncates to 0–19, giving 5–24.
	 */
	private int generateRandomInRange(int min, int max) {
		return min + (int) (Math.random() * (max - min));
	}

	private void setupMinimumVentilationLevelView() {
		minimumVentilationLevelView.setMinimumValue(MIN_MINIMUM_VENTILATION_LEVEL);
		minimumVentilationLevelView.setMaximumValue(MAX_MINIMUM_VENTILATION_LEVEL);
		minimumVentilationLevelView.setOnValueChangeListener(new MinimumVentilationLevelListener());
	}

	private void setupSchedulesRecycler() {
		schedulesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		// Keeps the list from taking its own nested scrolling.
		schedulesRecycler.setNestedScrollingEnabled(false);
		schedulesAdapter = new SchedulesAdapter(getContext());
		schedulesAdapter.setScheduleItemViewListener(new ScheduleItemListener());
		schedulesRecycler.setAdapter(schedulesAdapter);
		ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration(ContextCompat.getColor(getContext(), R.color.colorBackgroundDark), getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
		// Dividers are drawn only between rows.
		dividerItemDecoration.setDrawExteriorDividers(false);
		schedulesRecycler.addItemDecoration(dividerItemDecoration);
	}

	private void setupTogglePreferenceViews() {
		TogglePreferencesListener preferencesListener = new TogglePreferencesListener();
		demandControlPreferenceView.setOnValueChangeListener(preferencesListener);
		silentSettingsPreferenceView.setOnValueChangeListener(preferencesListener);
	}

	/**
	 * Loading and updating share this one dialog, so hiding it for either case hides it for both.
	 */
	private void showLoading(boolean loading) {
		if (loading) {
			LoadingDialogFragment.show(this, fragmentTransactionStarter);
		} else {
			LoadingDialogFragment.hide(this);
		}
	}

	private void showTimePicker(PreferenceView preferenceView, long minutes) {
		// The minutes are split into hour and minute for a 24-hour picker, e.g. 1350 opens at
		// 22:30. The dialog is wrapped in a SimpleDialogFragment and shown through the transaction
		// starter.
		Dialog dialog = new TimePickerDialog(getContext(),
				new SilentSettingsTimeListener(preferenceView),
				(int) TimeUnit.MINUTES.toHours(minutes),
				(int) (minutes % TimeUnit.HOURS.toMinutes(1)), true);
		SimpleDialogFragment fragment = SimpleDialogFragment.newInstance(dialog);
		fragmentTransactionStarter.showDialogFragment(this, fragment);
	}
}
