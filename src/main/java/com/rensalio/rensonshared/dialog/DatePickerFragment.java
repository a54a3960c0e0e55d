/*
 * Full-screen dialog for picking a date on a CalendarView, limited from the start of 2010 to the
 * end of the day maxFutureOffsetInDays after today. A header above the calendar shows the selected
 * year and a formatted date. Arguments are read from DatePickerFragmentBuilder in onCreate and
 * views are set by the binding class. The shared calendar field carries the selection between the
 * change listener and the header texts. OK dismisses the dialog and then reports the calendar's
 * date to the optional DatePickerViewListener.
 */
package com.rensalio.rensonshared.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.TextView;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment;
import com.rensalio.rensonshared.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DatePickerFragment extends BaseDialogFragment {
    private static final int MIN_DATE_YEAR = 2010;
    private static final int MIN_DATE_MONTH = 1;
    private static final int MIN_DATE_DAY = 1;
    /**
     * Shows the abbreviated weekday, the unpadded day and the full month name, in the default
     * locale that applies when the class is loaded.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("EEE, d MMMM", Locale.getDefault());
    /**
     * Instance calendar that converts between the view's milliseconds and year, month and day. It
     * holds the current selection's time of day.
     */
    private final Calendar calendar = Calendar.getInstance();
    private DatePickerViewListener datePickerViewListener;
    int titleResId;
    /**
     * 0 when not supplied, which makes today the last day that can be chosen.
     */
    int maxFutureOffsetInDays;
    long initialTimeInMillis;
    TextView titleText;
    TextView yearText;
    TextView dateText;
    CalendarView calendarView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatePickerFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later the translucent status flag is cleared from the dialog
                // window, and then the window is stretched to fill the screen.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_date_picker;
    }

    @Override
    public void onContentViewCreated(View view, Bundle savedInstanceState) {
        titleText.setText(titleResId);
        calendarView.setDate(initialTimeInMillis);
        calendarView.setMaxDate(getMaxDateInMillis());
        calendarView.setMinDate(getMinDateInMillis());
        calendarView.setOnDateChangeListener(new DateChangeListener());
        // Fills the header from the calendar's initial date so it is correct before any change.
        updateDateTexts();
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * onCancel and onOk are called by the button listeners set in DatePickerFragment_ViewBinding.
     */
    void onCancel() {
        dismiss();
    }

    void onOk() {
        dismiss();
        if (datePickerViewListener != null) {
            // Reports the view's current date, which DateChangeListener keeps in line with the
            // picked day. Nothing is sent when no listener was set.
            datePickerViewListener.selectDate(new Date(calendarView.getDate()));
        }
    }

    public void setDatePickerViewListener(DatePickerViewListener datePickerViewListener) {
        this.datePickerViewListener = datePickerViewListener;
    }

    private long getMaxDateInMillis() {
        // Counts whole UTC days since the epoch and adds 1 plus the offset, which gives UTC
        // midnight after the last allowed day. Subtracting the default zone offset moves that to
        // local midnight, and subtracting 1 ms gives the last moment of the allowed day. Example:
        // with offset 0 in a UTC+2 zone and today as day d, the result is (d+1) days minus 2 h
        // minus 1 ms, which is 23:59:59.999 local time on day d.
        return TimeUnit.DAYS.toMillis(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) + 1 + maxFutureOffsetInDays) - TimeZone.getDefault().getOffset(System.currentTimeMillis()) - 1;
    }

    private long getMinDateInMillis() {
        // A local Calendar, so the selection field is not touched. Its month is zero-based, hence
        // MIN_DATE_MONTH - 1 for January. The current time of day is kept by set, but flooring to
        // whole days and converting back drops it, giving UTC midnight of that date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(MIN_DATE_YEAR, MIN_DATE_MONTH - 1, MIN_DATE_DAY);
        return TimeUnit.DAYS.toMillis(TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis()));
    }

    private void updateDateTexts() {
        // Reads the view's date into the shared calendar so the year and date texts follow the
        // view.
        calendar.setTimeInMillis(calendarView.getDate());
        yearText.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        dateText.setText(DATE_FORMAT.format(calendar.getTime()));
    }

    public interface DatePickerViewListener {
        void selectDate(Date date);
    }

    private class DateChangeListener implements CalendarView.OnDateChangeListener {
        @Override
        public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
            // Only year, month and day change, and month arrives zero-based from CalendarView. The
            // time of day already in calendar is kept. The new value is pushed back to the view
            // (animated and centred) so that getDate, which onOk reads, returns the chosen day.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendarView.setDate(calendar.getTimeInMillis(), true, true);
            updateDateTexts();
        }
    }
}
