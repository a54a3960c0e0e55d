/*
 * Connects DatePickerFragment to its inflated layout. The constructor finds the title, year and
 * date texts and the calendar, stores them on the fragment, and wires the cancel and OK buttons to
 * onCancel and onOk. unbind nulls the fragment's fields, removes both click listeners and throws
 * if it is called a second time. The button views are kept here only so that their listeners can
 * be removed.
 */
package com.rensalio.rensonshared.dialog;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class DatePickerFragment_ViewBinding implements Unbinder {
    private DatePickerFragment target;
    private View cancelButtonView;
    private View okButtonView;

    /**
     * target is final because the anonymous click listeners capture it. They call the captured
     * reference, not this.target, so clicking still reaches the fragment even after this.target is
     * cleared.
     */
    public DatePickerFragment_ViewBinding(final DatePickerFragment target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.yearText = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'yearText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
        View view;
        // The description string names the handler method for the error thrown when the button id
        // is missing.
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOk'");
        okButtonView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onOk();
            }
        });
    }

    @Override
    public void unbind() {
        DatePickerFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.yearText = null;
        target.dateText = null;
        target.calendarView = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
