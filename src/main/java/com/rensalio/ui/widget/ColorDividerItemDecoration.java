/*
 * Paints solid color dividers between RecyclerView items and reserves room for them.
 * getItemOffsets, run during layout, records the orientation and adds thickness before the first
 * item and after each item. onDraw later reads that orientation and fills rectangles in the same
 * gaps, just outside each child's margins. Each item owns the gap after it, interior or end
 * depending on whether it is the last item, and only the first item owns a gap before it.
 */
package com.rensalio.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

	private final int color;
	private final int thickness;
	/**
	 * The flags select which gaps exist: start is before item 0, interior is after every item but
	 * the last, and end is after the last; all three start as true.
	 */
	private boolean drawEndDivider;
	private boolean drawInteriorDividers;
	private boolean drawStartDivider;
	/**
	 * Insets added to the parent's own padding at the two ends of each divider's length: top and
	 * bottom for horizontal lists, left and right for vertical ones.
	 */
	private int paddingEnd;
	private int paddingStart;
	private Paint paint;
	/**
	 * Set only in getItemOffsets, so onDraw depends on a layout pass having run first.
	 */
	private int orientation;

	public ColorDividerItemDecoration(final int color, final int thickness) {
		this.drawEndDivider = true;
		this.drawInteriorDividers = true;
		this.drawStartDivider = true;
		this.color = color;
		this.thickness = thickness;
		setupDrawers();
	}


	@Override
	public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
		// Without an adapter or without items there is nothing to divide, so nothing is painted.
		if (parent.getAdapter() == null || parent.getAdapter().getItemCount() == 0) {
			return;
		}
		paint.setColor(color);
		switch (orientation) {
			case LinearLayoutManager.HORIZONTAL: {
				drawHorizontalDividers(c, parent);
				break;
			}
			case LinearLayoutManager.VERTICAL: {
				drawVerticalDividers(c, parent);
				break;
			}
		}
	}


	@Override
	public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
							   final RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// With every flag off no gap is reserved and orientation keeps its earlier value, which
		// does not matter because every shouldDraw check then returns false.
		if (!drawEndDivider && !drawInteriorDividers && !drawStartDivider) {
			return;
		}
		final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
			orientation = linearLayoutManager.getOrientation();
		} else {
			// Any other layout manager is treated as a vertical list.
			orientation = LinearLayoutManager.VERTICAL;
		}
		// Example with three vertical items and all flags on: item 0 gets a top and a bottom
		// offset, items 1 and 2 only a bottom one; after setDrawExteriorDividers(false) only items
		// 0 and 1 get a bottom offset.
		if (shouldDrawStartDivider(view, parent)) {
			outRect.left = orientation == LinearLayoutManager.HORIZONTAL ? thickness : 0;
			outRect.top = orientation == LinearLayoutManager.VERTICAL ? thickness : 0;
		}
		if (shouldDrawEndDivider(view, parent)) {
			outRect.right = orientation == LinearLayoutManager.HORIZONTAL ? thickness : 0;
			outRect.bottom = orientation == LinearLayoutManager.VERTICAL ? thickness : 0;
		}
	}


	public void setDrawEndDivider(final boolean value) {
		drawEndDivider = value;
	}


	public void setDrawInteriorDividers(final boolean value) {
		drawInteriorDividers = value;
	}


	public void setDrawStartDivider(final boolean value) {
		drawStartDivider = value;
	}


	public void setPaddingEnd(final int paddingEnd) {
		this.paddingEnd = paddingEnd;
	}


	public void setPaddingStart(final int paddingStart) {
		this.paddingStart = paddingStart;
	}


	public void setDrawExteriorDividers(final boolean value) {
		drawStartDivider = value;
		drawEndDivider = value;
	}


	private void drawHorizontalDividers(final Canvas canvas, final RecyclerView parent) {
		final int top = parent.getPaddingTop() + paddingStart;
		final int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View child = parent.getChildAt(i);
			if (shouldDrawStartDivider(child, parent)) {
				drawLeftDivider(canvas, child, top, bottom);
			}
			if (shouldDrawEndDivider(child, parent)) {
				drawRightDivider(canvas, child, top, bottom);
			}
		}
	}


	private void drawVerticalDividers(final Canvas canvas, final RecyclerView parent) {
		final int left = parent.getPaddingLeft() + paddingStart;
		final int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View child = parent.getChildAt(i);
			if (shouldDrawStartDivider(child, parent)) {
				drawTopDivider(canvas, child, left, right);
			}
			if (shouldDrawEndDivider(child, parent)) {
				drawBottomDivider(canvas, child, left, right);
			}
		}
	}


	private void drawLeftDivider(final Canvas canvas, final View dividedView, final int top, final int bottom) {
		if (dividedView == null) {
			return;
		}
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) dividedView.getLayoutParams();
		// Subtracting the margin places the divider in the reserved space before the child's
		// margin box, ending where that box begins.
		final int offset = dividedView.getLeft() - params.leftMargin;
		canvas.drawRect(offset - thickness, top, offset, bottom, paint);
	}


	private void drawRightDivider(final Canvas canvas, final View dividedView, final int top, final int bottom) {
		if (dividedView == null) {
			return;
		}
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) dividedView.getLayoutParams();
		final int offset = dividedView.getRight() + params.rightMargin;
		canvas.drawRect(offset, top, offset + thickness, bottom, paint);
	}


	private void drawTopDivider(final Canvas canvas, final View dividedView, final int left, final int right) {
		if (dividedView == null) {
			return;
		}
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) dividedView.getLayoutParams();
		final int offset = dividedView.getTop() - params.topMargin;
		canvas.drawRect(left, offset - thickness, right, offset, paint);
	}


	private void drawBottomDivider(final Canvas canvas, final View dividedView, final int left, final int right) {
		if (dividedView == null) {
			return;
		}
		final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) dividedView.getLayoutParams();
		final int offset = dividedView.getBottom() + params.bottomMargin;
		canvas.drawRect(left, offset, right, offset + thickness, paint);
	}


	private void setupDrawers() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
	}


	/**
	 * Items before the last use the interior flag and the last item uses the end flag; positions
	 * past the last get none.
	 */
	private boolean shouldDrawEndDivider(final View view, final RecyclerView parent) {
		final int itemsCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
		final int childPosition = parent.getChildAdapterPosition(view);
		if (childPosition < itemsCount - 1) {
			return drawInteriorDividers;
		} else if (childPosition == itemsCount - 1) {
			return drawEndDivider;
		} else {
			return false;
		}
	}


	/**
	 * Only the item at adapter position 0 can carry a start divider.
	 */
	private boolean shouldDrawStartDivider(final View view, final RecyclerView parent) {
		return drawStartDivider && parent.getChildAdapterPosition(view) == 0;
	}

}
