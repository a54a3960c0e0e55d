/*
 * Hosts one HistoryGraphView per sensor of a zone history, reusing, adding and removing children
 * so their count matches the sensor collection. Setters such as chart size, time span and current
 * timestamp reach only the children present when they are called, so graphs added later by
 * setZoneHistory receive them only once those calls are repeated. Each child reports to this
 * layout, which relays its touch and timestamp callbacks to one outer listener. Every child is
 * cast to HistoryGraphView, so no other view type may be added.
 */
package com.rensalio.obdenor.feature.home.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensalio.commons.Size;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.feature.home.details.graph.HistoryGraphView;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ZoneHistory;
import com.obdenor.rensonlib.ZoneHistorySensor;

import java.util.Collection;

@SuppressWarnings("unused")
public class HistoryGraphsLayout extends LinearLayout implements HistoryGraphView.HistoryGraphViewListener {

    private HistoryGraphView.HistoryGraphViewListener historyGraphViewListener;
    /**
     * Created in init and replaceable with setFlowGraphConverter; it serves only as the source for
     * each child's converter.
     */
    private FlowGraphConverter flowGraphConverter;

    public HistoryGraphsLayout(Context context) {
        super(context);
        init();
    }

    public HistoryGraphsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HistoryGraphsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Child callbacks are relayed unchanged, and dropped while no listener is set.
     */
    @Override public void onStartTrackingTouch(HistoryGraphView historyGraphView) {
        if (historyGraphViewListener != null) {
            historyGraphViewListener.onStartTrackingTouch(historyGraphView);
        }
    }

    @Override public void onStopTrackingTouch(HistoryGraphView historyGraphView) {
        if (historyGraphViewListener != null) {
            historyGraphViewListener.onStopTrackingTouch(historyGraphView);
        }
    }

    @Override public void onTimestampChanged(HistoryGraphView historyGraphView, long timestamp, boolean fromUser) {
        if (historyGraphViewListener != null) {
            historyGraphViewListener.onTimestampChanged(historyGraphView, timestamp, fromUser);
        }
    }

    void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    void setHistoryGraphViewListener(HistoryGraphView.HistoryGraphViewListener historyGraphViewListener) {
        this.historyGraphViewListener = historyGraphViewListener;
    }

    /**
     * Takes only the first graph's value, or 0 before any graph exists.
     */
    int getMinimumValuePointX() {
        if (getChildCount() == 0) {
            return 0;
        } else {
            return ((HistoryGraphView) getChildAt(0)).getMinimumValuePointX();
        }
    }

    void resetHistoryGraphs() {
        for (int i = 0; i < getChildCount(); i++) {
            HistoryGraphView historyGraphView = (HistoryGraphView) getChildAt(i);
            historyGraphView.reset();
        }
    }

    void setChartSize(Size chartSize) {
        for (int i = 0; i < getChildCount(); i++) {
            HistoryGraphView historyGraphView = (HistoryGraphView) getChildAt(i);
            historyGraphView.setChartSize(chartSize);
        }
    }

    void setCurrentValueTimestamp(long currentValueTimestamp) {
        for (int i = 0; i < getChildCount(); i++) {
            HistoryGraphView historyGraphView = (HistoryGraphView) getChildAt(i);
            historyGraphView.setCurrentValueTimestamp(currentValueTimestamp);
        }
    }

    void setHistoryTimeSpan(HistoryTimeSpan historyTimeSpan) {
        for (int i = 0; i < getChildCount(); i++) {
            HistoryGraphView historyGraphView = (HistoryGraphView) getChildAt(i);
            historyGraphView.setHistoryTimeSpan(historyTimeSpan);
        }
    }

    void setMovableValueVisible(boolean isVisible) {
        for (int i = 0; i < getChildCount(); i++) {
            HistoryGraphView historyGraphView = (HistoryGraphView) getChildAt(i);
            historyGraphView.setMovableValueVisible(isVisible);
        }
    }

    void setZoneHistory(ZoneHistory history) {
        // A null history leaves the current graphs untouched.
        if (history != null) {
            setHistoryGraphViews(history.getSensors());
        }
    }

    private void init() {
        flowGraphConverter = new FlowGraphConverter();
    }

    private HistoryGraphView newHistoryGraphView() {
        HistoryGraphView historyGraphView = new HistoryGraphView(getContext());
        historyGraphView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        historyGraphView.setHistoryGraphViewListener(this);

        return historyGraphView;
    }

    /**
     * With three children and two sensors, children 0 and 1 are reused and removeViews(2, 1) drops
     * the third; with one child and three sensors, getChildAt returns null from index 1 on, so two
     * new views are appended. An empty collection removes every graph, while a null one changes
     * nothing.
     */
    private void setHistoryGraphViews(Collection<ZoneHistorySensor> sensors) {
        if (sensors == null) {
            return;
        }

        int i = 0;
        for (ZoneHistorySensor sensor : sensors) {
            HistoryGraphView historyGraphView = (HistoryGraphView) getChildAt(i);
            if (historyGraphView == null) {
                historyGraphView = newHistoryGraphView();
                this.addView(historyGraphView);
            }
            // Each graph gets a new converter built from the layout's, so the graphs do not share
            // one instance.
            historyGraphView.setFlowGraphConverter(new FlowGraphConverter(flowGraphConverter));
            historyGraphView.setZoneHistorySensor(sensor);
            ++i;
        }

        removeViews(i, getChildCount() - i);
    }
}
