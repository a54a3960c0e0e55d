package com.rensalio.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A {@link android.widget.TextView} which doesn't ignore setting gravity to baseline's top and bottom values.
 */
public class BaselineTextView extends AppCompatTextView {

	public BaselineTextView(final Context context) {
		super(context);
		// Single line mode is set from construction on, and the line setters below keep it from
		// being undone.
		super.setSingleLine();
	}


	public BaselineTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		super.setSingleLine();
	}


	public BaselineTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		super.setSingleLine();
	}


	@Override
	protected void onDraw(final Canvas canvas) {
		final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		final float translateY;
		switch (verticalGravity) {
			case Gravity.TOP: {
				// Moves the top of the text (the ascent line) onto paddingTop, mirroring the BOTTOM
				// case, so no glyph is drawn above the view.
				translateY = getPaddingTop() - getBaseline() - getPaint().ascent();
				break;
			}
			case Gravity.BOTTOM: {
				// Moves the baseline onto height - paddingBottom: height 100, baseline 80 and
				// paddingBottom 10 shift down 10, so the baseline sits at 90.
				translateY = getHeight() - getBaseline() - getPaddingBottom();
				break;
			}
			default: {
				translateY = 0;
				break;
			}
		}
		canvas.translate(0, translateY);
		super.onDraw(canvas);
	}


	@Override
	public void setMaxLines(final int maxlines) {
		// Line amount is always 1.
		super.setMaxLines(1);
	}


	@Override
	public void setLines(final int lines) {
		// Line amount is always 1.
		super.setLines(1);
	}


	@Override
	public void setSingleLine(final boolean singleLine) {
		// Single line mode is always enabled.
		super.setSingleLine(true);
	}

}
