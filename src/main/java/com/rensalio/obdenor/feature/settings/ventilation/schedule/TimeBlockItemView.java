/*
 * A preference row for one time block: the title shows its one-based position and the value shows
 * the block's time as hours and minutes, and either setter refreshes both.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import android.content.Context;
import android.util.AttributeSet;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.rensalio.rensonshared.widget.PreferenceView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeBlockItemView extends PreferenceView {

    private int position;
    private TimeBlock timeBlock;

    public TimeBlockItemView(Context context) {
        super(context);
    }

    public TimeBlockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeBlockItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    TimeBlock getTimeBlock() {
        return timeBlock;
    }

    void setPosition(int position) {
        this.position = position;
        notifyDataChanged();
    }

    void setTimeBlock(TimeBlock timeBlock) {
        this.timeBlock = timeBlock;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        // Adds one so position 0 reads as block 1.
        setTitleText(getResources().getString(R.string.schedule_time_block_format, position + 1));
        // With no time block the value text keeps whatever it showed before.
        if (timeBlock != null) {
            // Splits minutesOfDay into hours and remaining minutes: 495 gives 8 and 15, shown as
            // 08:15.
            setValueText(String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MINUTES.toHours(timeBlock.minutesOfDay),
                timeBlock.minutesOfDay % TimeUnit.HOURS.toMinutes(1)));
        }
    }
}
