/*
 * A FrameLayout that takes every touch event for itself and hands none on, leaving its children
 * visible but unresponsive to touch.
 */
package com.rensalio.ui.widget.touchintercepting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptingFrameLayout extends FrameLayout {

	public TouchInterceptingFrameLayout(Context context) {
		super(context);
	}

	public TouchInterceptingFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchInterceptingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Because super is never called, the layout's own touch and click listeners stay silent too,
	 * and parents treat each event as consumed.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// don't pass touch events to children
		return true;
	}

}
