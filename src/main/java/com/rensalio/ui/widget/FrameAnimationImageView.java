/*
 * Makes view animations step through a fixed number of discrete frames instead of moving smoothly.
 * Whenever an animation is set or started, its interpolator is wrapped so that every output is
 * rounded down to a multiple of 1/frameCount.
 */
package com.rensalio.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import com.rensalio.ui.R;

/**
 * Frame animation implementation for {@link android.widget.ImageView}.
 */
public class FrameAnimationImageView extends AppCompatImageView {

	/**
	 * Read on every interpolation call, so a change also affects animations that are already
	 * wrapped.
	 */
	private int frameCount = 1;

	public FrameAnimationImageView(final Context context) {
		super(context);
		init(null);
	}


	public FrameAnimationImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}


	public FrameAnimationImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}


	@Override
	public void setAnimation(final Animation animation) {
		adjustInterpolator(animation);
		super.setAnimation(animation);
	}


	@Override
	public void startAnimation(final Animation animation) {
		adjustInterpolator(animation);
		super.startAnimation(animation);
	}


	public void setFrameCount(final int count) {
		// Zero and negative counts are ignored and the previous value is kept.
		if (count <= 0) {
			return;
		}
		this.frameCount = count;
	}


	/**
	 * Wrapping an already wrapped animation again gives the same steps, since rounding down twice
	 * to the same grid changes nothing.
	 */
	private void adjustInterpolator(final Animation animation) {
		final Interpolator interpolator = animation.getInterpolator();
		animation.setInterpolator(new Interpolator() {
			@Override
			public float getInterpolation(final float input) {
				float interpolatedValue = interpolator.getInterpolation(input);
				// Example with 4 frames: an inner value of 0.6 gives floor(2.4) = 2, returned as
				// 0.5; the result reaches 1 only when the inner value does.
				interpolatedValue = (float) Math.floor(frameCount * interpolatedValue);
				return interpolatedValue / frameCount;
			}
		});
	}


	private void init(final AttributeSet attrs) {
		if (attrs != null) {
			final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FrameAnimationImageView);
			frameCount = a.getInt(R.styleable.FrameAnimationImageView_frameCount, 1);
			a.recycle();
		}
	}

}
