/*
 * Shows a duration with minus and plus buttons, reports each click to a listener, and keeps the
 * duration at no less than 5 minutes. The value is held in seconds, but stepping and bounds work
 * in whole minutes, so a click drops any leftover seconds. Text and buttons are refreshed on each
 * click, on setDurationInSeconds and on setEnabled. While the view is disabled, both buttons are
 * off and the text is wrapped in a remaining-time format. init relies on the buttons being set by
 * the time super.init returns, because it attaches the click listener to them.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;

import java.util.concurrent.TimeUnit;

public class DurationControlsView extends BaseFrameLayout {

    /**
     * Step sizes in minutes; the click handler picks one by comparing the current duration with 60
     * minutes.
     */
    private static final long DURATION_STEP_BELOW_60 = 5;
    private static final long DURATION_STEP_ABOVE_60 = 60;

    /**
     * Bounds in minutes. The minimum is enforced on every click; the maximum is not clamped and
     * only disables the plus button once reached.
     */
    private static final long MINIMUM_DURATION_IN_MINUTES = 5;
    private static final long MAXIMUM_DURATION_IN_MINUTES = 720;

    TextView durationText;
    Button minusButton;
    Button plusButton;

    /**
     * Holds the shown value; it may carry leftover seconds from setDurationInSeconds until the
     * next click rounds it down to whole minutes.
     */
    private long durationInSeconds;
    private DurationControlsViewListener durationControlsViewListener;

    public DurationControlsView(Context context) {
        super(context);
    }

    public DurationControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DurationControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long durationToAddInMinutes;

                if (v == minusButton) {
                    // Minus tests <= 60 and plus tests < 60, so 60 itself sits between the step
                    // sizes: from 60, minus gives 55 and plus gives 120, and from 120 minus
                    // returns to 60.
                    if (getDurationInMinutes() <= 60) {
                        durationToAddInMinutes = DURATION_STEP_BELOW_60;
                    } else {
                        durationToAddInMinutes = DURATION_STEP_ABOVE_60;
                    }

                    durationToAddInMinutes *= -1;
                } else if (v == plusButton) {
                    if (getDurationInMinutes() < 60) {
                        durationToAddInMinutes = DURATION_STEP_BELOW_60;
                    } else {
                        durationToAddInMinutes = DURATION_STEP_ABOVE_60;
                    }
                } else {
                    durationToAddInMinutes = 0;
                }

                // Adds the step, then rounds down to whole minutes and clamps to at least 5. For
                // example, 125 s plus 5 minutes gives 425 s, which becomes 7 minutes or 420 s; and
                // 8 minutes minus 5 gives 3, which is raised to 5.
                durationInSeconds += TimeUnit.MINUTES.toSeconds(durationToAddInMinutes);
                durationInSeconds =
                        TimeUnit.MINUTES.toSeconds(Math.max(getDurationInMinutes(), MINIMUM_DURATION_IN_MINUTES));

                setButtonsEnabledState();
                setDurationText();

                if (durationControlsViewListener != null) {
                    // Reports the value after rounding and clamping, in seconds.
                    durationControlsViewListener.onDurationChanged(DurationControlsView.this, durationInSeconds);
                }
            }
        };

        minusButton.setOnClickListener(clickListener);
        plusButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The button widths below change only in their layout params after measuring, so they take
        // effect on a later measure pass.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Make the buttons as wide as they are high.
        minusButton.getLayoutParams().width = minusButton.getMeasuredHeight();
        plusButton.getLayoutParams().width = plusButton.getMeasuredHeight();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_duration_controls;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Refreshing after super matters because both helpers read isEnabled().
        super.setEnabled(enabled);

        setButtonsEnabledState();
        setDurationText();
    }

    long getDurationInSeconds() {
        return durationInSeconds;
    }

    void setDurationControlsViewListener(DurationControlsViewListener durationControlsViewListener) {
        this.durationControlsViewListener = durationControlsViewListener;
    }

    /**
     * No rounding or bounds are applied here; the value is shown as given and is adjusted only on
     * the next click.
     */
    void setDurationInSeconds(long durationInSeconds) {
        this.durationInSeconds = durationInSeconds;

        setButtonsEnabledState();
        setDurationText();
    }

    private long getDurationInMinutes() {
        // Rounds down, so 119 s counts as 1 minute.
        return TimeUnit.SECONDS.toMinutes(durationInSeconds);
    }

    private void setButtonsEnabledState() {
        // Minus turns off at 5 minutes or less and plus at 720 or more; both turn off while the
        // view is disabled.
        minusButton.setEnabled(isEnabled() && getDurationInMinutes() > MINIMUM_DURATION_IN_MINUTES);
        plusButton.setEnabled(isEnabled() && getDurationInMinutes() < MAXIMUM_DURATION_IN_MINUTES);
    }

    private void setDurationText() {
        String durationString;

        // Picks the largest unit that is at least one, rounding down: 5400 s is formatted as 1
        // hour, 300 s as 5 minutes and 45 s as 45 seconds.
        if (durationInSeconds >= TimeUnit.HOURS.toSeconds(1)) {
            durationString = getResources().getString(R.string.manual_mode_hours_format,
                    TimeUnit.SECONDS.toHours(durationInSeconds));
        } else if (durationInSeconds >= TimeUnit.MINUTES.toSeconds(1)) {
            durationString = getResources().getString(R.string.manual_mode_minutes_format,
                    getDurationInMinutes());
        } else {
            durationString =
                    getResources().getString(R.string.manual_mode_seconds_format, durationInSeconds);
        }

        // When the view is disabled, the chosen unit string is wrapped in the remaining-time
        // format.
        if (!isEnabled()) {
            durationString = getResources().getString(R.string.manual_mode_duration_remaining_format,
                    durationString);
        }

        durationText.setText(durationString);
    }

    interface DurationControlsViewListener {

        void onDurationChanged(DurationControlsView durationControlsLayout, long durationInSeconds);
    }
}
