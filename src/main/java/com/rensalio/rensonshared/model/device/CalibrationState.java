/*
 * Maps the library's DeviceState values onto the calibration phases shown in the UI, and gives
 * each phase a text, an icon and a colour. One phase can stand for several library states: BOOTING
 * covers four of them, and each other constant covers one. fromRensonlibEquivalent turns a library
 * state into a phase, and the Context-taking accessors then resolve that phase's resources for
 * display.
 */
package com.rensalio.rensonshared.model.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.widget.SpinnerImageView;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.DeviceState;

public enum CalibrationState {

	/**
	 * BOOTING is the only displayed phase with resolveColorRefs false, so its colour is read as a
	 * plain colour resource; the others read a theme attribute.
	 */
	BOOTING(R.string.enum_calibration_state_booting, R.drawable.ic_spinner_animated, R.color.gray_dark, false,
			DeviceState.CONSTRUCTED, DeviceState.CHECK_HARDWARE, DeviceState.STARTING, DeviceState.DISCOVER_HARDWARE),
	CONFIGURE(R.string.enum_calibration_state_configure, R.drawable.ic_status_todo, R.attr.colorBlueObdenor, true, DeviceState.UNINITIALIZED),
	MEASUREMENTS(R.string.enum_calibration_state_measurements, R.drawable.ic_status_todo, R.attr.colorBlueObdenor, true, DeviceState.MANUAL_MEASURE),
	ADJUSTMENTS(R.string.enum_calibration_state_adjustments, R.drawable.ic_status_todo, R.attr.colorBlueObdenor, true, DeviceState.MANUAL),
	TESTING(DeviceState.TEST),
	CALIBRATING(R.string.enum_calibration_state_calibrating, R.drawable.ic_spinner_animated, R.attr.colorBlueObdenor, true, DeviceState.AUTOMATIC),
	DONE(DeviceState.DONE),
	UNKNOWN(DeviceState.UNKNOWN);

	private final int textResId;
	private final int imageResId;
	private final int colorResId;
	private final boolean resolveColorRefs;
	private final DeviceState[] rensonlibEquivalents;

	/**
	 * TESTING, DONE and UNKNOWN use this constructor, so all three of their resource ids are 0 and
	 * resolveColorRefs is false.
	 */
	CalibrationState(DeviceState... rensonlibEquivalents) {
		this(0, 0, 0, false, rensonlibEquivalents);
	}

	CalibrationState(int textResId, int imageResId, int colorResId, boolean resolveColorRefs, DeviceState... rensonlibEquivalents) {
		this.textResId = textResId;
		this.imageResId = imageResId;
		this.colorResId = colorResId;
		this.resolveColorRefs = resolveColorRefs;
		this.rensonlibEquivalents = rensonlibEquivalents;
	}

	public Drawable getDrawable(Context context) {

		Drawable drawable;

		// The animated spinner is matched by its resource id and built by SpinnerImageView instead
		// of being loaded like the static icons.
		if (imageResId == R.drawable.ic_spinner_animated) {
			drawable = SpinnerImageView.getSpinnerDrawable(context);
		} else {
			drawable = ResourcesUtils.getDrawable(context, imageResId);
		}

		// Only the two spinner phases are tinted, each with its own getColor result; BOOTING, for
		// example, gets gray_dark from the colour resources.
		if (this == BOOTING || this == CALIBRATING) {
			DrawableCompat.setTint(drawable, getColor(context));
		}

		return drawable;
	}

	public String getText(Context context) {
		return ResourcesUtils.getString(context, textResId);
	}

	@ColorInt
	public int getColor(Context context) {
		// colorResId is a theme attribute when resolveColorRefs is set, otherwise a color resource
		if (resolveColorRefs) return (Integer) ResourcesUtils.getAttributeValue(context, colorResId, "color");
		else return ResourcesUtils.getColor(context, colorResId);
	}

	/**
	 * Scans the constants in declaration order and returns the first one whose equivalents contain
	 * the state. A state no constant lists, and also null, falls through to UNKNOWN.
	 */
	public static CalibrationState fromRensonlibEquivalent(DeviceState state) {
		for (CalibrationState calibrationState : values()) {
			for (DeviceState equivalent : calibrationState.rensonlibEquivalents) {
				if (equivalent == state) {
					return calibrationState;
				}
			}
		}
		return UNKNOWN;
	}

}
