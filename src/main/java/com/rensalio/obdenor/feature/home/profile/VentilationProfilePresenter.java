/*
 * Drives the ventilation profile screen. The load methods hand a pollution level, a profile type
 * or the fixed list ECO, HEALTH, INTENSE straight to the view. confirmProfile sends the chosen
 * profile for a zone through ObdenorConsumerLib. It shows an alert instead when demo mode is
 * active or when the linked device reports that the user cannot control it. The library answers
 * through ProfileCallback, which posts its result through uiHandler: success reloads the zone via
 * ApiErrorMvpPresenterUtils.loadZoneData, and failure clears loading and shows the error.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpPresenterUtils;
import com.rensalio.obdenor.feature.base.apierror.ZoneErrorMvpPresenter;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneCallback;
import com.obdenor.rensonlib.ZoneVentilationProfileCallback;

import java.util.Arrays;

import javax.inject.Inject;

class VentilationProfilePresenter extends BaseMvpPresenter<VentilationProfileView> implements ZoneErrorMvpPresenter<VentilationProfileView> {

	@Inject ObdenorConsumerLib obdenorConsumerLib;
	@Inject UIHandler uiHandler;

	/**
	 * Last profile passed to confirmProfile. It is null until then, in which case dataLoaded keeps
	 * the zone's own ventilation level.
	 */
	private ProfileType profileType;

	@Inject
	VentilationProfilePresenter() {
		super(VentilationProfileView.class);
	}

	@Override
	public void dataLoaded(Zone zone) {
		// Copies every zone field into a new Zone except the ventilation level, which is replaced
		// by the confirmed profile so the view receives that choice.
		getView().showProfileTypeUpdated(new Zone(zone.getZone(), zone.getName(), zone.getType(), zone.getPollutionLevel(),
				profileType == null ? zone.getVentilationLevel() : profileType, zone.getSensors(), zone.getText(), zone.getMessage(),
				zone.getLastUpdateTime()));
	}

	@Override
	public void getZone(String zoneIdentifier, ZoneCallback zoneCallback) {
		obdenorConsumerLib.getZone(zoneIdentifier, zoneCallback);
	}

	void confirmProfile(Context context, String zoneIdentifier, ProfileType profileType) {
		if (DemoUtils.isDemoModeActive(context)) {
			AlertUtils.showDemoAlert(context);
		} else if (!obdenorConsumerLib.getLinkedDevice().getUserCanControl()) {
			AlertUtils.showRenterAlert(context);
		} else {
			// Stored before the request is sent, so it is in place when dataLoaded later rebuilds
			// the zone.
			this.profileType = profileType;
			getView().showLoadingApiData(true);
			obdenorConsumerLib.setZoneVentilationProfile(zoneIdentifier, profileType, new ProfileCallback(zoneIdentifier));
		}
	}

	void loadPollutionLevel(PollutionLevel pollutionLevel) {
		getView().showPollutionLevel(pollutionLevel);
	}

	void loadProfileType(ProfileType profileType) {
		getView().showProfileType(profileType);
	}

	void loadProfileTypes() {
		getView().showProfileTypes(Arrays.asList(ProfileType.ECO, ProfileType.HEALTH, ProfileType.INTENSE));
	}

	private class ProfileCallback extends ZoneVentilationProfileCallback {

		private final String zoneId;

		/**
		 * Set only by onError before the runnable is posted. The runnable reads it to choose
		 * between reloading the zone and showing the error. Each request gets its own callback, so
		 * errors never carry over between requests.
		 */
		private String error;
		private final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					ApiErrorMvpPresenterUtils.loadZoneData(zoneId, uiHandler, VentilationProfilePresenter.this);
				} else {
					getView().showLoadingApiData(false);
					getView().showApiError(error);
				}
			}
		};

		private ProfileCallback(String zoneId) {
			this.zoneId = zoneId;
		}

		@Override
		public void onError(String s) {
			uiHandler.eLog(VentilationProfilePresenter.this, s);
			error = s;
			uiHandler.post(runnable);
		}

		@Override
		public void onSuccess() {
			uiHandler.dLog(VentilationProfilePresenter.this, "Ventilation profile updated!");
			// error stays null on this path, so the runnable reloads the zone; the loading
			// indicator is not turned off here.
			uiHandler.post(runnable);
		}

	}

}
