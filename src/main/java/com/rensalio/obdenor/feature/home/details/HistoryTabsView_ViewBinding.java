/*
 * Connects HistoryTabsView's two tab fields to the views with ids text_day and text_week found
 * under a source view, and routes clicks on both views to onTabClick through debouncing listeners.
 * The single-argument constructor searches the target view itself. unbind reverses every step, and
 * a second call throws IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class HistoryTabsView_ViewBinding implements Unbinder {

    private HistoryTabsView target;

    private View dayTextView;
    private View weekTextView;

    @UiThread
    public HistoryTabsView_ViewBinding(HistoryTabsView target) {
        this(target, target);
    }

    @UiThread
    public HistoryTabsView_ViewBinding(final HistoryTabsView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.text_day, "field 'dayText' and method 'onTabClick'");
        target.dayText = Utils.castView(view, R.id.text_day, "field 'dayText'", TextView.class);
        dayTextView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, then
        // forwards the remaining ones to onTabClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_week, "field 'weekText' and method 'onTabClick'");
        target.weekText = Utils.castView(view, R.id.text_week, "field 'weekText'", TextView.class);
        weekTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTabClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryTabsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.dayText = null;
        target.weekText = null;

        // Listeners are removed from the stored views rather than from the cleared fields, so
        // click handling stops even though dayText and weekText are already null.
        dayTextView.setOnClickListener(null);
        dayTextView = null;
        weekTextView.setOnClickListener(null);
        weekTextView = null;
    }
}
