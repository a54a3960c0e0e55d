/*
 * Static helpers that apply visibility, alpha and padding to several views or to a view group's
 * children, and that measure a view against the screen size. Each padding setter rewrites one or
 * two edges and reads the other edges back from the view, so the untouched sides keep their
 * values.
 */
package com.rensalio.ui.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.rensalio.commons.Size;

public class ViewUtils {

	/**
	 * Stops at the first view with the wanted visibility; an empty argument list gives false.
	 */
	public static boolean containsViewWithVisibility(int visibility, View... views) {
		for (View view : views) {
			if (view.getVisibility() == visibility) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the size of the given View.
	 *
	 * @param view The View to measure.
	 *
	 * @return The given View's size.
	 */
	public static Size getViewSize(View view) {
		WindowManager wm = (WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		int screenWidth = point.x;
		int screenHeight = point.y;
		// AT_MOST lets a wrap-content view take its natural size, capped by the default display's
		// full width and height.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
		view.measure(widthMeasureSpec, heightMeasureSpec);
		return new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	public static void setAlpha(float alpha, View... views) {
		for (View view : views) {
			view.setAlpha(alpha);
		}
	}

	public static void setChildrenAlpha(ViewGroup viewGroup, float alpha) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			// Only direct children change; the group itself and deeper descendants keep their
			// alpha.
			viewGroup.getChildAt(i).setAlpha(alpha);
		}
	}

	public static void setChildrenVisibility(ViewGroup viewGroup, int visibility) {
		setChildrenVisibility(viewGroup, visibility, false);
	}

	public static void setChildrenVisibility(ViewGroup viewGroup, int visibility, boolean recursive) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = viewGroup.getChildAt(i);
			// The child is set before descending, and with recursive true every nested group's
			// descendants change too; the group itself is left alone.
			child.setVisibility(visibility);
			if (recursive && (child instanceof ViewGroup)) {
				setChildrenVisibility((ViewGroup)child, visibility, recursive);
			}
		}
	}

	/**
	 * Top comes back from the view, and setPaddingVertical keeps left and right.
	 */
	public static void setPaddingBottom(View view, int paddingBottom) {
		setPaddingVertical(view, view.getPaddingTop(), paddingBottom);
	}

	public static void setPaddingHorizontal(View view, int paddingHorizontal) {
		setPaddingHorizontal(view, paddingHorizontal, paddingHorizontal);
	}

	/**
	 * View.setPadding takes left and right, so these values act as left and right regardless of
	 * layout direction.
	 */
	public static void setPaddingHorizontal(View view, int paddingStart, int paddingEnd) {
		view.setPadding(paddingStart, view.getPaddingTop(), paddingEnd, view.getPaddingBottom());
	}

	public static void setPaddingLeft(View view, int paddingLeft) {
		setPaddingHorizontal(view, paddingLeft, view.getPaddingRight());
	}

	public static void setPaddingRight(View view, int paddingRight) {
		setPaddingHorizontal(view, view.getPaddingLeft(), paddingRight);
	}

	public static void setPaddingTop(View view, int paddingTop) {
		setPaddingVertical(view, paddingTop, view.getPaddingBottom());
	}

	public static void setPaddingVertical(View view, int paddingVertical) {
		setPaddingVertical(view, paddingVertical, paddingVertical);
	}

	public static void setPaddingVertical(View view, int paddingTop, int paddingBottom) {
		view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), paddingBottom);
	}

	public static void setVisibility(int visibility, View... views) {
		for (View view : views) {
			view.setVisibility(visibility);
		}
	}

}
