package com.rensalio.obdenor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.Axes;
import com.obdenor.rensonlib.Tick;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class VerticalAxisView extends View implements Comparator<Tick> {

	private static final float AXIS_LINE_WIDTH = 5f;
	private static final float GRID_LINE_WIDTH = 3f;
	private static final float[] GRID_LINE_DASHES = new float[] { 3f, 10f };

	private boolean drawColors;
	private boolean drawLabels;

	private List<Integer> colors;
	private List<Float> intervals;
	private List<Float> gridLines;
	private List<String> labels;
	private float sumOfIntervals;

	private Rect bounds;
	@NonNull private Paint axisPaint;
	@NonNull private Paint gridPaint;
	@NonNull private Paint labelPaint;
	@NonNull private Path gridPath;
	
	public VerticalAxisView(Context context) {
		super(context);
		init(null);
	}

	public VerticalAxisView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public VerticalAxisView(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// This also guards the divisions by sumOfIntervals in the draw methods.
		if (sumOfIntervals > 0f) {
			canvas.save();
			drawGridLines(canvas);
			drawAxisLine(canvas);
			canvas.restore();
		}

		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getMeasuredWidth() - getPaddingRight();
		int bottom = getMeasuredHeight() - getPaddingBottom();
		// The drawing bounds are the measured size minus padding, and they are recomputed on every
		// measure.
		bounds.set(left, top, right, bottom);
	}

	@Override
	public int compare(@NonNull final Tick lhs, @NonNull final Tick rhs) {
		int comparison = Integer.valueOf(lhs.getMin()).compareTo(rhs.getMin());
		if (comparison == 0) {
			comparison = Integer.valueOf(lhs.getMax()).compareTo(rhs.getMax());
		}
		return comparison;
	}

	public void setDrawColors(final boolean drawColors) {
		this.drawColors = drawColors;
	}

	/**
	 * @param axes
	 *    Axes of the channel
	 * @param ticks
	 *    Pollution levels of the channel
	 */
	public void setTicks(@NonNull final Axes axes, @NonNull final Collection<Tick> ticks) {
		// The lists read from attributes are replaced, so ticks override the XML colours and
		// intervals.
		colors = new ArrayList<>();
		intervals = new ArrayList<>();
		gridLines = new ArrayList<>();
		labels = new ArrayList<>();

		// need to sort ticks because they must represent the interval from bottom to top
		final Set<Tick> sortedTicks = new TreeSet<>(this);
		sortedTicks.addAll(ticks);

		// calculate colors and intervals from ticks and ensure axis is filled from min to max
		float previousMax = axes.getYmin();
		for (Tick tick: sortedTicks) {
			int min = Math.max(tick.getMin(), axes.getYmin()); // clamp tick min to axis min
			int max = Math.min(tick.getMax(), axes.getYmax()); // clamp tick max to axis max

			// interval is length of tick
			float interval = max - min;
			// Ticks lying wholly outside the axis range, or empty after clamping, are dropped.
			if (interval <= 0) {
				continue;
			}

			// fill in gaps on axis between ticks with a transparent color
			float gap = min - previousMax;
			if (gap > 0) {
				colors.add(Color.TRANSPARENT);
				intervals.add(gap);
				// keep labels aligned with intervals
				labels.add("");
			}

			// add this interval and color to arrays
			colors.add(DataMappingUtils.getColorForPollutionLevel(getContext(), tick.getPollutionLevel()));
			intervals.add(interval);
			labels.add(tick.getLabel());

			// if we have more than one tick, need to add a grid line between intervals
			if (previousMax > axes.getYmin()) {
				// The grid line sits midway between the previous max and this min, measured from
				// the axis minimum. For example, with ticks [0,10] and [14,20], the gap 10..14
				// becomes a transparent interval and the line is placed at 12.
				gridLines.add(((min + previousMax) / 2) - axes.getYmin());
			}

			previousMax = max;
		}

		calculateSumOfIntervals();
		invalidate();
	}

	/**
	 * This method compensates for "squashed" intervals by shifting the edges.
	 * If an interval is squashed, it is made equal to the stroke width and the adjacent
	 * intervals have their length reduced by the same amount.
	 */
	private Float[] calculateShiftedIntervals() {
		Float[] shiftedIntervals = intervals.toArray(new Float[intervals.size()]);

		if (shiftedIntervals.length <= 1) {
			return shiftedIntervals;
		}

		// calculate required height and how much each interval must be moved
		float availableHeight = bounds.height() - gridPaint.getStrokeWidth();
		// This is the data-unit length that maps to one grid stroke in pixels. For example, a
		// height of 303 and a stroke of 3 give 300 px available; with a sum of 100, the minimum is
		// 1.0 unit, which is 3 px.
		float minimumRequiredInterval = gridPaint.getStrokeWidth() * sumOfIntervals / availableHeight;

		// for each interval...
		for (int i = 0; i < shiftedIntervals.length; ++i) {
			// if interval is less than minimum required interval
			if (shiftedIntervals[i] >= minimumRequiredInterval) {
				continue;
			}

			// figure out its difference
			float difference = (minimumRequiredInterval - shiftedIntervals[i]);

			// add the difference to the given interval
			shiftedIntervals[i] += difference;

			// take it from the adjacent intervals
			if (i == 0) {
				// must subtract from the next in array
				shiftedIntervals[i + 1] -= difference;
			} else if (i == shiftedIntervals.length - 1) {
				// must subtract from the previous in array
				shiftedIntervals[i - 1] -=  difference;
			} else {
				// subtract half from previous and next
				shiftedIntervals[i - 1] -=  difference / 2f;
				shiftedIntervals[i + 1] -=  difference / 2f;
			}
		}

		return shiftedIntervals;
	}

	private void calculateSumOfIntervals() {
		sumOfIntervals = 0f;
		for (float interval : this.intervals) {
			sumOfIntervals += interval;
		}
	}

	private void drawAxisLine(final Canvas canvas) {
		// we're always along the right edge
		float x = bounds.right - (float) Math.ceil(axisPaint.getStrokeWidth() / 2f);
		// grid stroke width is an extra bit of height
		float availableHeight = bounds.height() - gridPaint.getStrokeWidth();
		// start bottom aligned
		float bottom = bounds.height();

		Float[] shiftedIntervals = calculateShiftedIntervals();

		// for each interval...
		for (int i = 0; i < shiftedIntervals.length; ++i) {
			// compute top
			float top = bottom - (shiftedIntervals[i] * availableHeight / sumOfIntervals);
			if(drawColors){
				// The modulo reuses colours when the attribute colour list is shorter than the
				// intervals.
				axisPaint.setColor(colors.get(i % colors.size()));
				// draw the line and move on to the next top
				canvas.drawLine(x, bottom, x, top, axisPaint);
			}

			if (labels != null && drawLabels) {
				Rect textBounds = new Rect();
				labelPaint.getTextBounds(labels.get(i), 0, labels.get(i).length(), textBounds);
				// textBounds.top is negative, so this adds half the text height and centres the
				// right-aligned label in its segment, 20 px left of the axis.
				canvas.drawText(labels.get(i), x - 20, bottom - (bottom - top) / 2 - (textBounds.top - textBounds.bottom) / 2, labelPaint);
			}
			bottom = top;
		}
	}

	private void drawGridLines(final Canvas canvas) {
		gridPath.reset();

		// grid stroke width is an extra bit of height
		float availableHeight = bounds.height() - gridPaint.getStrokeWidth();

		for (float gridline : gridLines) {
			float y = bounds.height() - (gridline * availableHeight / sumOfIntervals);
			gridPath.moveTo(bounds.left, y);
			gridPath.lineTo(bounds.right, y);
		}

		// The top line is offset by half a stroke so its full width shows. It stops two axis
		// widths short of the right edge to stay clear of the axis.
		gridPath.moveTo(bounds.left, gridPaint.getStrokeWidth() / 2f);
		gridPath.lineTo(bounds.right - axisPaint.getStrokeWidth() * 2f, gridPaint.getStrokeWidth() / 2f);

		canvas.drawPath(gridPath, gridPaint);
	}

	/**
	 * Gets colors from an array resource ID.
	 */
	private List<Integer> getColorsFromResId(final int resId) {
		List<Integer> colors = new ArrayList<>();

		// In edit mode the colours are parsed from string entries instead of a typed array.
		if (isInEditMode()) {
			for(String colorString : getResources().getStringArray(resId)){
				colors.add(Color.parseColor(colorString));
			}
		} else {
			TypedArray typedArray = getResources().obtainTypedArray(resId);
			for (int i = 0; i < typedArray.length(); ++i) {
				colors.add(typedArray.getColor(i, Color.BLACK));
			}
			typedArray.recycle();
		}

		return colors;
	}

	/**
	 * Gets floats from an array resource ID.
	 */
	private List<Float> getFloatsFromResId(final int resId) {
		List<Float> floats = new ArrayList<>();

		if (isInEditMode()) {
			for(String value : getResources().getStringArray(resId)){
				floats.add(Float.parseFloat(value));
			}
		} else {
			TypedArray typedArray = getResources().obtainTypedArray(resId);
			for (int i = 0; i < typedArray.length(); ++i) {
				floats.add(typedArray.getFloat(i, 0.1f));
			}
			typedArray.recycle();
		}

		return floats;
	}

	private void init(final AttributeSet attributeSet) {
		setupDrawers();

		if (attributeSet != null) {
			// The attribute indices 0 to 4 are positional in the styleable and must match its
			// declared order.
			final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.VerticalAxisView);
			colors = getColorsFromResId(typedArray.getResourceId(0, R.array.default_vertical_axis_colors));
			intervals = getFloatsFromResId(typedArray.getResourceId(4, R.array.default_vertical_axis_intervals));

			gridLines = new ArrayList<>();
			float gridLine = 0f;
			// Grid lines are cumulative sums from the bottom. For example, intervals 1, 2, 3 give
			// lines at 1, 3 and 6.
			for (float interval : intervals) {
				gridLine += interval;
				gridLines.add(gridLine);
			}
			calculateSumOfIntervals();

			// hide the grid
			if (typedArray.getBoolean(3, true) == false) {
				gridPaint.setColor(Color.TRANSPARENT);
			}
			drawLabels = typedArray.getBoolean(2, false);
			drawColors = typedArray.getBoolean(1, true);
			typedArray.recycle();
		}
	}

	private void setupDrawers() {
		bounds = new Rect();

		axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		axisPaint.setStyle(Paint.Style.STROKE);
		axisPaint.setStrokeWidth(AXIS_LINE_WIDTH);

		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(GRID_LINE_WIDTH);
		gridPaint.setPathEffect(new DashPathEffect(GRID_LINE_DASHES, 0f));
		gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.history_chart_grid));

		gridPath = new Path();

		labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setTextAlign(Paint.Align.RIGHT);
		labelPaint.setTextSize(30.0f);
		labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.history_chart_grid));
	}
}
