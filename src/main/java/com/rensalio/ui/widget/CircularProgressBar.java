/*
 * Draws a ring-shaped progress indicator instead of the standard ProgressBar drawing. onMeasure
 * fits a centered square into the measured size, and onDraw paints a full background ring, then a
 * tinted arc whose sweep is the progress fraction of 360 degrees. Colors and stroke width come
 * from XML attributes in init, and the one shared paint is recolored between the two arcs on every
 * draw.
 */
package com.rensalio.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.rensalio.ui.R;

public class CircularProgressBar extends ProgressBar {

	/**
	 * Angles follow Canvas.drawArc, where 0 points right and angles grow clockwise, so -90 starts
	 * each arc at the top.
	 */
	private static final int START_ANGLE = -90;
	private static final int MAX_SWEEP_ANGLE = 360;

	private RectF boundsRect;
	private RectF circleRect;
	private Paint paint;
	private int backgroundColor;
	private int tintColor;

	public CircularProgressBar(final Context context) {
		super(context);
		init(null);
	}


	public CircularProgressBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}


	public CircularProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}


	@Override
	protected synchronized void onDraw(final Canvas canvas) {
		// The stroke is centered on the oval's edge, so insetting by half its width keeps it
		// inside boundsRect; a stroke of 8 on a 100-wide square gives a 92-wide oval.
		final float halfOfTheStrokeWidth = paint.getStrokeWidth() / 2f;
		circleRect.set(boundsRect.left + halfOfTheStrokeWidth, boundsRect.top + halfOfTheStrokeWidth,
				boundsRect.right - halfOfTheStrokeWidth, boundsRect.bottom - halfOfTheStrokeWidth);

		paint.setColor(backgroundColor);
		canvas.drawArc(circleRect, START_ANGLE, MAX_SWEEP_ANGLE, false, paint);
		paint.setColor(tintColor);
		// Example: progress 25 of max 100 gives 0.25, a 90 degree sweep from the top to the right.
		canvas.drawArc(circleRect, START_ANGLE, MAX_SWEEP_ANGLE * getProgressF(), false, paint);
	}


	@Override
	protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();
		setMeasuredDimension(width, height);

		// A width of 200 and a height of 100 give size 100 and bounds from (50, 0) to (150, 100),
		// a square centered in the view.
		final int size = Math.min(width, height);
		final float left = (width - size) / 2f;
		final float right = (width + size) / 2f;
		final float top = (height - size) / 2f;
		final float bottom = (height + size) / 2f;
		boundsRect.set(left, top, right, bottom);
	}


	@Override
	public void setBackgroundColor(final int color) {
		this.backgroundColor = color;
		invalidate();
	}


	public void setStrokeWidth(final float width) {
		paint.setStrokeWidth(width);
	}


	private float getProgressF() {
		// A max of 0 yields no progress instead of dividing by zero.
		if (getMax() == 0) {
			return 0f;
		}
		return (float) getProgress() / getMax();
	}


	private void init(final AttributeSet attrs) {
		setupDrawers();
		// With no attributes, as from the one-argument constructor, nothing is read, so both
		// colors keep the int default 0 and the paint keeps its default stroke width.
		if (attrs != null) {
			final Context context = getContext();
			final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);

			final int defaultBackgroundColor = Color.TRANSPARENT;
			backgroundColor = ta.getColor(R.styleable.CircularProgressBar_backgroundColor, defaultBackgroundColor);

			final float defaultStrokeWidth = 8f;
			final float strokeWidth = ta.getDimension(R.styleable.CircularProgressBar_strokeWidth, defaultStrokeWidth);
			paint.setStrokeWidth(strokeWidth);

			final Resources.Theme theme = context.getTheme();
			final TypedValue value = new TypedValue();
			// The tint falls back to the theme's colorPrimary when that attribute resolves, else
			// to black.
			final int defaultTintColor = theme.resolveAttribute(R.attr.colorPrimary, value, true) ? value.data : Color.BLACK;
			tintColor = ta.getColor(R.styleable.CircularProgressBar_android_tint, defaultTintColor);

			ta.recycle();
		}
	}


	private void setupDrawers() {
		boundsRect = new RectF();
		circleRect = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
	}

}
