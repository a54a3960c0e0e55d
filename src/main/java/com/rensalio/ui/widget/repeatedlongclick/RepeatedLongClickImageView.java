/*
 * Makes an image view repeat its click action while held. Touch-down on an enabled view posts a
 * Handler task. The task first fires after 500 ms, then reposts itself every delay milliseconds
 * and calls the click action each time. Lifting, cancelling or disabling the view removes the
 * task. repeatCount restarts at zero on every press and grows by one per fired click, so listeners
 * can measure the length of the hold.
 */
package com.rensalio.ui.widget.repeatedlongclick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rensalio.ui.R;

public class RepeatedLongClickImageView extends AppCompatImageView {

	private static final long DEFAULT_DELAY = 100;
	private static final long DELAY_BEFORE_FIRST_EVENT = 500;

	private Runnable runnable;
	private int repeatCount;
	private Handler handler;
	/**
	 * Milliseconds between repeats after the first one; the delay attribute overrides it when
	 * inflated with attributes.
	 */
	private long delay = DEFAULT_DELAY;

	public RepeatedLongClickImageView(Context context) {
		super(context);

		init(null);
	}

	public RepeatedLongClickImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(attrs);
	}

	public RepeatedLongClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(attrs);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			// A press on a disabled view schedules nothing, yet the event is still handed to the
			// superclass.
			case MotionEvent.ACTION_DOWN:
				if (isEnabled()) {
					startRepeatedClick();
				}
				break;

			// Handling cancel as well as up stops the task when a parent steals the gesture, not
			// only when the finger lifts.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				stopRepeatedClick();
				break;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling during a hold removes the pending task, so no more clicks fire after the view
		// is switched off.
		if (!enabled) {
			stopRepeatedClick();
		}
	}

	/**
	 * Returns the number of repeated callbacks. Will be reset to 0 every time the user touches
	 * the image view and increased by one every time this object reports a new event.
	 */
	public int getRepeatCount() {
		return repeatCount;
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RepeatedLongClickImageView);
			// The int attribute value is widened to long; if the attribute is absent the 100 ms
			// default is kept.
			delay = array.getInt(R.styleable.RepeatedLongClickImageView_delay, (int) DEFAULT_DELAY);
			array.recycle();
		}

		setupRunnable();
	}

	private void setupRunnable() {
		// A Handler made without arguments binds to the creating thread's looper, so all repeated
		// clicks run on that thread.
		handler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				// The task queues its next run before clicking. With the default delay, clicks
				// land at 500, 600, 700 ms after the press. getRepeatCount reads 0 inside the
				// first click and 1 inside the second.
				handler.postDelayed(runnable, delay);
				callOnClick();
				repeatCount++;
			}
		};
	}

	private void startRepeatedClick() {
		repeatCount = 0;
		// The fixed 500 ms wait applies only to the first click; the delay field governs every
		// later one.
		handler.postDelayed(runnable, DELAY_BEFORE_FIRST_EVENT);
	}

	private void stopRepeatedClick() {
		// Drops all queued runs of the task and is a no-op when nothing is pending.
		handler.removeCallbacks(runnable);
	}

}
