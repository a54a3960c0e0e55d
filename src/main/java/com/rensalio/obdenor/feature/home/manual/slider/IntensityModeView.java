/*
 * Overlay that moves a marker row to the vertical position of the current intensity and highlights
 * the boost or relax label by tint. It reads both values from an IntensityConverter, by default
 * its own fresh instance. It is refreshed only through notifyDataChanged, so callers must set the
 * converter and tint first and call it again after the intensity changes.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.ManualMode;

public class IntensityModeView extends BaseFrameLayout {

	@BindView(R.id.view_root) View rootView;

	@BindView(R.id.text_boost) TextView boostText;
	@BindView(R.id.image_boost) ImageView boostImage;

	@BindView(R.id.view_dashed_line) View dashedLine;

	@BindView(R.id.text_relax) TextView relaxText;
	@BindView(R.id.image_relax) ImageView relaxImage;

	private int tintColor;
	/**
	 * Extra top offset in pixels, read from the first styleable attribute and added to every
	 * computed margin.
	 */
	private int layoutMarginTop;

	private IntensityConverter intensityConverter = new IntensityConverter();

	public IntensityModeView(Context context) {
		super(context);
	}

	public IntensityModeView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public IntensityModeView(Context context, AttributeSet attributeSet,
	                         int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	@Override
	protected void init(AttributeSet attributeSet) {
		super.init(attributeSet);
		if (attributeSet != null) {
			TypedArray a = getContext().obtainStyledAttributes(attributeSet,
					R.styleable.IntensityModeView);
			layoutMarginTop = a.getDimensionPixelSize(0, 0);
			a.recycle();
		}

		setupDashedLine();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_intensity_mode;
	}

	/**
	 * Sharing the slider's converter makes positions use the same size and values; without it,
	 * positions use the default 200x50 size.
	 */
	public void setIntensityConverter(final IntensityConverter intensityConverter) {
		this.intensityConverter = intensityConverter;
	}

	public void setTintColor(final int color) {
		tintColor = color;
	}

	public void notifyDataChanged() {
		setCurrentIntensity(intensityConverter.getCurrentIntensity());
		setManualMode(intensityConverter.getManualMode());
	}

	/**
	 * Centres rootView on the converter's y position. The top margin is y minus half the view's
	 * current height plus layoutMarginTop, so y 150, height 40 and offset 8 give 138. Before the
	 * first layout the height is 0, so the view sits half its height lower.
	 */
	private void setCurrentIntensity(final int intensity) {
		final float y = intensityConverter.convertFromIntensity(intensity);

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();

		float currentTopMargin = y - rootView.getHeight() / 2;

		layoutParams.topMargin = layoutMarginTop + Math.round(currentTopMargin);
		rootView.requestLayout();
	}

	/**
	 * Only the active side gets tintColor. The other side, and both sides in OFF mode, use the
	 * dark background colour. tintColor is 0 until setTintColor is called.
	 */
	private void setManualMode(ManualMode mode) {
		final int color = ContextCompat.getColor(getContext(), R.color.colorBackgroundDark);
		boostText.setTextColor(mode == ManualMode.BOOST ? tintColor : color);
		boostImage.setColorFilter(mode == ManualMode.BOOST ? tintColor : color);
		relaxText.setTextColor(mode == ManualMode.RELAX ? tintColor : color);
		relaxImage.setColorFilter(mode == ManualMode.RELAX ? tintColor : color);
	}

	private void setupDashedLine() {
		dashedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

}
