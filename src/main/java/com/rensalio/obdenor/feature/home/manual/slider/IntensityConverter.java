/*
 * Maps between slider intensities, clamped to 10..200, and vertical pixel positions on a slider of
 * a given size, with the maximum at the top. The thumb is 80% of the slider width and 1.5 times as
 * tall as it is wide. The remaining 20% of the width splits into side padding, which is also
 * applied at the top and bottom. The class also holds the current and selected intensities and
 * derives the manual mode by comparing them.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import com.rensalio.commons.Size;
import com.obdenor.rensonlib.ManualMode;

public class IntensityConverter {

	private static final int SLIDER_MAX_VALUE = 200;
	private static final int SLIDER_MIN_VALUE = 10;
	private static final int INTENSITY_STEP_VALUE = 5;

	private static final float THUMB_RElATIVE_WIDTH = 0.80f;
	private static final float THUMB_HEIGHT_TO_WIDTH_RATIO = 1.5f;

	private Size sliderSize;
	private int currentIntensity;
	private int selectedIntensity;

	/**
	 * The default size is 200 wide by 50 high until setSliderSize is called. Both intensities
	 * start at 0, below the clamp range, until they are set.
	 */
	public IntensityConverter() {
		sliderSize = new Size(SLIDER_MAX_VALUE, 50);
	}

	public Size getSliderSize() {
		return sliderSize;
	}

	public void setSliderSize(final int width, final int height) {
		sliderSize = new Size(width, height);
	}

	public int getCurrentIntensity() {
		return currentIntensity;
	}

	public void setCurrentIntensity(final int value) {
		this.currentIntensity = Math.max(Math.min(value, SLIDER_MAX_VALUE), SLIDER_MIN_VALUE);
	}

	public int getSelectedIntensity() {
		return selectedIntensity;
	}

	public void setSelectedIntensity(final int value) {
		this.selectedIntensity = Math.max(Math.min(value, SLIDER_MAX_VALUE), SLIDER_MIN_VALUE);
	}

	/**
	 * Inverse of convertFromIntensity, with no clamping. Take a 100x400 slider: the thumb is
	 * 80x120 and the padding is 10, so travel is 400-120-20 = 260 and the offset is 70. Then y =
	 * 70 gives 200, y = 330 gives 10, and y = 200 gives 0.5 times 190 plus 10, which is 105.
	 */
	public int convertFromY(final float yPos) {
		final float padding = (getThumbSize().getHeight() / 2) + getPadding();
		final float steeringHeight = (sliderSize.getHeight() - getThumbSize().getHeight() - (2 * getPadding()));
		final float relativeYPosition = (yPos - padding) / steeringHeight;
		final float absoluteYPosition = 1 - relativeYPosition;

		final float value = (SLIDER_MAX_VALUE - SLIDER_MIN_VALUE) * absoluteYPosition;
		return Math.round(value + SLIDER_MIN_VALUE);
	}

	public float convertFromIntensity(final int intensity) {
		final float relativeIntensity = (intensity - SLIDER_MIN_VALUE) / (float) (SLIDER_MAX_VALUE - SLIDER_MIN_VALUE);
		final float steeringHeight = (sliderSize.getHeight() - getThumbSize().getHeight() - (2 * getPadding()));
		final float absoluteYPosition = 1 - relativeIntensity;
		final float relativeYPosition = absoluteYPosition * steeringHeight;

		final float padding = (getThumbSize().getHeight() / 2) + getPadding();
		return padding + relativeYPosition;
	}

	/**
	 * Compares the selected value, snapped to a multiple of 5, against the current value: lower
	 * gives RELAX, higher gives BOOST, and equal gives OFF.
	 */
	public ManualMode getManualMode() {
		if (getRoundedSelectedIntensity() < currentIntensity) {
			return ManualMode.RELAX;
		} else if (getRoundedSelectedIntensity() > currentIntensity) {
			return ManualMode.BOOST;
		} else {
			return ManualMode.OFF;
		}
	}

	/**
	 * Snaps to the nearest multiple of 5, so 62 gives 60 and 63 gives 65.
	 */
	public int getRoundedSelectedIntensity() {
		final float roundedSelectedValueRelative = selectedIntensity / (float) INTENSITY_STEP_VALUE;
		return Math.round(roundedSelectedValueRelative) * INTENSITY_STEP_VALUE;
	}

	public Size getThumbSize() {
		final float maximumWidth = sliderSize.getWidth() * THUMB_RElATIVE_WIDTH;
		final int maximumIntegerWidth = Math.round(maximumWidth);
		final int integerHeight = Math.round(maximumWidth * THUMB_HEIGHT_TO_WIDTH_RATIO);
		return new Size(maximumIntegerWidth, integerHeight);
	}

	/**
	 * With the 0.80 thumb ratio this is 10% of the width, so a 100 px wide slider gets 10 px.
	 */
	private float getPadding() {
		final float relativePadding = 1.0f - THUMB_RElATIVE_WIDTH;
		return (sliderSize.getWidth() * relativePadding / 2f);
	}

	public int getSliderMaxValue() {
		return SLIDER_MAX_VALUE;
	}

	public int getSliderMinValue() {
		return SLIDER_MIN_VALUE;
	}

}
