/*
 * Drives the manual ventilation screen. It shows a zone's airflow and pollution, restores the
 * saved duration and intensity, and starts, stops and polls a boost for one zone through the
 * injected library. Boost requests are handed to BoostMvpPresenterUtils together with this
 * presenter, which implements the get, start and stop hooks that reach the library and the loaded
 * and error callbacks that update the view. While monitoringBoost is true, each loaded or failed
 * result reschedules a single CheckBoostRunnable on uiHandler. This forms a polling loop that
 * startMonitoringBoost begins and stopMonitoringBoost ends. The pressure-test methods of the
 * shared interface do nothing here.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.apierror.ZoneErrorMvpPresenter;
import com.rensalio.obdenor.feature.base.boost.BoostMvpPresenter;
import com.rensalio.obdenor.feature.base.boost.BoostMvpPresenterUtils;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.TestPressureForRoomCallback;
import com.obdenor.rensonlib.TestPressureForRoomInfo;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneCallback;
import com.obdenor.rensonlib.ZoneSensor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class ManualModePresenter
	extends BaseMvpPresenter<ManualModeView>
	implements BoostMvpPresenter<ManualModeView>, ZoneErrorMvpPresenter<ManualModeView> {

	/**
	 * Upper bound of the polling interval, so a boost with less time left is rechecked when it
	 * should end. For example, 12 seconds left gives a 12000 ms delay, and 90 seconds left gives
	 * 20000 ms.
	 */
	private static final long DELAY_BETWEEN_CHECKS_IN_SECONDS = 20;
	/**
	 * Fallback shown as the current intensity when the zone has no airflow sensor.
	 */
	private static final int DEFAULT_CURRENT_INTENSITY = 80;

	@Inject ObdenorConsumerLib obdenorConsumerLib;
	@Inject UIHandler uiHandler;

	/**
	 * The one pending poll, kept so that a new schedule can cancel the previous one and
	 * stopMonitoringBoost can remove it.
	 */
	private CheckBoostRunnable checkBoostRunnable;
	/**
	 * Gates the polling loop: results arriving after stopMonitoringBoost are ignored and schedule
	 * nothing.
	 */
	private boolean monitoringBoost;

	@Inject
	ManualModePresenter() {
		super(ManualModeView.class);
	}

	/**
	 * Acts only while monitoring. An active boost shows its remaining seconds and level and
	 * schedules the next check after min(remaining, 20) seconds. An inactive one shows the saved
	 * preferences and ends the loop, because nothing is rescheduled.
	 */
	@Override
	public void boostForRoomInfoLoaded(String zoneId, BoostForRoomInfo boostForRoomInfo) {
		if (!monitoringBoost) {
			return;
		}
		if (boostForRoomInfo.getEnabled()) {
			int seconds = boostForRoomInfo.getRemaining();
			getView().showDurationInSeconds(seconds);

			// Removing the old runnable first keeps repeated results from stacking up polls.
			if (checkBoostRunnable != null) {
				uiHandler.removeCallbacks(checkBoostRunnable);
			}
			checkBoostRunnable = new CheckBoostRunnable(zoneId);
			uiHandler.postDelayed(
					checkBoostRunnable,
					TimeUnit.SECONDS.toMillis(Math.min(seconds, DELAY_BETWEEN_CHECKS_IN_SECONDS)));

			getView().showSelectedIntensity(boostForRoomInfo.getLevel());
		} else {
			getView().showManualModePrefs();
		}
	}

	/**
	 * Change failures only show an error, and no poll is rescheduled here.
	 */
	@Override
	public void changeBoostForRoomInfoError(String zoneId, String errorMessage) {
		getView().showBoostError(R.string.manual_mode_error_change, errorMessage);
	}

	@Override
	public void getBoostForRoomInfo(String zoneId, BoostForRoomCallback callback) {
		obdenorConsumerLib.getBoostForRoomInfo(zoneId, callback);
	}

	/**
	 * The pressure-test hooks are left empty because this screen only uses boost.
	 */
	@Override
	public void getTestPressureRoomInfo(String zoneId, TestPressureForRoomCallback callback) {}

	/**
	 * A failed load keeps the loop alive by retrying after the full 20 seconds, so a passing error
	 * does not end monitoring.
	 */
	@Override
	public void loadBoostForRoomInfoError(String zoneId, String errorMessage) {
		if (!monitoringBoost) {
			return;
		}
		getView().showBoostError(R.string.manual_mode_error_load, errorMessage);

		if (checkBoostRunnable != null) {
			uiHandler.removeCallbacks(checkBoostRunnable);
		}
		checkBoostRunnable = new CheckBoostRunnable(zoneId);
		uiHandler.postDelayed(
				checkBoostRunnable,
				TimeUnit.SECONDS.toMillis(DELAY_BETWEEN_CHECKS_IN_SECONDS));
	}

	@Override
	public void startBoostForRoom(String zoneId, int level, int seconds, BoostForRoomCallback callback) {
		obdenorConsumerLib.startBoostForRoom(zoneId, level, seconds, callback);
	}

	@Override
	public void startTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback) {}

	@Override
	public void stopBoostForRoom(String zoneId, BoostForRoomCallback callback) {
		obdenorConsumerLib.stopBoostForRoom(zoneId, callback);
	}

	@Override
	public void stopTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback) {}

	@Override
	public void testPressureForRoomInfoLoaded(String zoneId, TestPressureForRoomInfo testPressureForRoomInfo) {}

	@Override
	public void dataLoaded(Zone zone) {
		getView().showZoneReloaded(zone);
	}

	@Override
	public void getZone(String zoneId, ZoneCallback callback) {
		obdenorConsumerLib.getZone(zoneId, callback);
	}

	/**
	 * Shows the first AIRFLOW sensor value rounded to an int (47.6 becomes 48), or 80 when no such
	 * sensor exists, followed by the pollution level and the saved preferences.
	 */
	void loadZone(Zone zone) {
		// Update current intensity from air flow sensor
		getView().showCurrentIntensity(
				(int) Math.round(getSensorValue(zone, SensorType.AIRFLOW, DEFAULT_CURRENT_INTENSITY)));
		// Update pollution level
		getView().showPollutionLevel(zone.getPollutionLevel());

		getView().showManualModePrefs();
	}

	/**
	 * In demo mode no request is made and the view receives a null zone, so showZoneReloaded must
	 * accept null.
	 */
	void reloadZone(Context context, String zoneId) {
		if (DemoUtils.isDemoModeActive(context)) {
			getView().showZoneReloaded(null);
		} else {
			ApiErrorMvpPresenterUtils.loadZoneData(zoneId, uiHandler, this);
		}
	}

	/**
	 * The saved duration is stored in minutes and converted for the view, so 15 minutes becomes
	 * 900 seconds. The intensity lookup receives maxIntensity.
	 */
	void loadManualModePrefs(Context context, int maxIntensity) {
		getView().showDurationInSeconds(
				(int) TimeUnit.MINUTES.toSeconds(ManualModePrefs.getDurationInMinutes(context)));
		getView().showSelectedIntensity(
				ManualModePrefs.getIntensity(context, maxIntensity));
	}

	/**
	 * A second call while monitoring does nothing, and demo mode never starts the loop. The first
	 * load is immediate, and later loads come from CheckBoostRunnable.
	 */
	void startMonitoringBoost(Context context, String zoneId) {
		if (monitoringBoost) {
			return;
		}
		if (DemoUtils.isDemoModeActive(context)) {
			return;
		}
		monitoringBoost = true;
		BoostMvpPresenterUtils.loadBoost(zoneId, uiHandler, this);
	}

	/**
	 * Demo mode, or a linked device that reports the user cannot control it, shows an alert and
	 * sends no request.
	 */
	void startBoost(Context context, String zoneId, int intensity, long durationInSeconds) {
		if (DemoUtils.isDemoModeActive(context)) {
			AlertUtils.showDemoAlert(context);
			return;
		}
		if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
			AlertUtils.showRenterAlert(context);
			return;
		}
		BoostMvpPresenterUtils.startBoost(
				zoneId,
				intensity,
				(int) durationInSeconds,
				uiHandler,
				this);
	}

	void stopBoost(String zoneId) {
		BoostMvpPresenterUtils.stopBoost(zoneId, uiHandler, this);
	}

	/**
	 * Clearing the flag first makes callbacks already in flight return early, and removing the
	 * pending runnable cancels the next scheduled load.
	 */
	void stopMonitoringBoost() {
		monitoringBoost = false;
		if (checkBoostRunnable != null) {
			uiHandler.removeCallbacks(checkBoostRunnable);
		}
	}

	/**
	 * Returns the first sensor whose type matches, widened to double. If none matches, including
	 * when the list is empty, it returns defaultValue.
	 */
	private double getSensorValue(Zone zone, SensorType sensorType, float defaultValue) {
		List<ZoneSensor> zoneSensorList = zone.getSensors();
		for (ZoneSensor sensor : zoneSensorList) {
			if (sensor.getType() == sensorType) {
				return sensor.getValue();
			}
		}
		return defaultValue;
	}

	/**
	 * A single poll: reloads boost info for its zone and passes this presenter so that the result
	 * can come back through its callbacks.
	 */
	private class CheckBoostRunnable implements Runnable {

		private final String zoneId;

		private CheckBoostRunnable(String zoneId) {
			this.zoneId = zoneId;
		}

		@Override
		public void run() {
			BoostMvpPresenterUtils.loadBoost(zoneId, uiHandler, ManualModePresenter.this);
		}
	}
}
