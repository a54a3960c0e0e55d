/*
 * Combines a header, a vertical axis, the history chart, a draggable value marker and a
 * current-value marker into one history graph for a ZoneHistorySensor. All children read positions
 * and values from a FlowGraphConverter, and each setter here changes the converter and then tells
 * the affected children to redraw. Touches go through a GestureDetector: a tap outside the
 * marker's value text reports one timestamp, while a drag that starts on that text reports
 * timestamps continuously between start and stop tracking calls to the listener.
 * setZoneHistorySensor must run before reset or setCurrentValueTimestamp, because both read its
 * ticks.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rensalio.commons.Size;
import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.obdenor.widget.CurrentValueView;
import com.rensalio.obdenor.widget.VerticalAxisView;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.Tick;
import com.obdenor.rensonlib.ZoneHistorySensor;

import java.util.Collections;

public class HistoryGraphView extends BaseFrameLayout {

    /**
     * This is the header's alpha while the movable marker is visible; while the marker is hidden,
     * the chart uses ALPHA_HISTORY_CHART_ON_NO_TOUCH instead.
     */
    private static final float ALPHA_SENSOR_ITEM_VIEW_ON_TOUCH = 0.14f;
    private static final float ALPHA_HISTORY_CHART_ON_NO_TOUCH = 0.5f;

    /**
     * Until setFlowGraphConverter is called, this instance is not passed to the children, and
     * HistoryFlowChart keeps reading its own converter.
     */
    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

    @BindView(R.id.view_content)
    View contentView;
    @BindView(R.id.view_sensor_item)
    HistoryHeaderView historyHeaderView;
    @BindView(R.id.view_vertical_axis)
    VerticalAxisView verticalAxisView;
    @BindView(R.id.chart_history_flow)
    HistoryFlowChart historyFlowChart;
    @BindView(R.id.view_movable_value)
    MovableValueView movableValueView;
    @BindView(R.id.view_current_value)
    CurrentValueView currentValueView;

    private GestureDetector gestureDetector;
    private DragGestureListener dragGestureListener;
    private ZoneHistorySensor zoneHistorySensor;
    private HistoryGraphViewListener historyGraphViewListener;

    public HistoryGraphView(@NonNull Context context) {
        super(context);
    }

    public HistoryGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_history_graph;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        //noinspection ConstantConditions
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) movableValueView.getLayoutParams();
        // The movable marker spans this view's measured height minus the marker's own top and
        // bottom margins, and the new height takes effect on the next layout pass.
        marginLayoutParams.height = getMeasuredHeight() - marginLayoutParams.topMargin - marginLayoutParams.bottomMargin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // GestureDetector has no callback for the end of a scroll, so up and cancel events are
        // passed to onUp to end a drag.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            dragGestureListener.onUp(event);
        }
        // onDown returns true, so the detector claims the down event and the later events of the
        // gesture keep arriving.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        setupGestureListeners();
        setupHistoryFlowChart();
    }

    /**
     * This must be called after binding, since it hands the converter to the bound children.
     */
    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
        historyFlowChart.setFlowGraphConverter(this.flowGraphConverter);
        movableValueView.setFlowGraphConverter(this.flowGraphConverter);
        currentValueView.setFlowGraphConverter(this.flowGraphConverter);
    }

    public void setHistoryGraphViewListener(HistoryGraphViewListener historyGraphViewListener) {
        this.historyGraphViewListener = historyGraphViewListener;
    }

    public void setZoneHistorySensor(ZoneHistorySensor zoneHistorySensor) {
        this.zoneHistorySensor = zoneHistorySensor;

        // The converter gets its points and vertical range from the sensor, and the axis maximum
        // is its only vertical max candidate.
        flowGraphConverter.setGraphPoints(zoneHistorySensor.getData());
        flowGraphConverter.setVerticalRange(zoneHistorySensor.getAxes().getYmin(), zoneHistorySensor.getAxes().getYmax());
        flowGraphConverter.setVerticalMaxCandidates(Collections.singleton((double)zoneHistorySensor.getAxes().getYmax()));

        historyHeaderView.setSensorTypeImage(DataMappingUtils.getDrawableForSensorType(getContext(), zoneHistorySensor.getType()));
        // Airflow sensors show no pollution level in the header and draw no colors on the axis.
        historyHeaderView.setShowPollution(zoneHistorySensor.getType() != SensorType.AIRFLOW);
        historyHeaderView.setSubtitleText(zoneHistorySensor.getAxes().getSubtitle());
        historyHeaderView.setTitleText(zoneHistorySensor.getAxes().getTitle());
        verticalAxisView.setDrawColors(zoneHistorySensor.getType() != SensorType.AIRFLOW);
        verticalAxisView.setTicks(zoneHistorySensor.getAxes(), zoneHistorySensor.getTicks());
        movableValueView.setUnit(zoneHistorySensor.getUnit());
    }

    public int getMinimumValuePointX() {
        return movableValueView.getMinimumValuePointX();
    }

    /**
     * Re-enables the header, which setMovableValueVisible never re-enables on its own, then points
     * the header and both markers at the last value before redrawing.
     */
    public void reset() {
        historyHeaderView.setEnabled(true);
        setLastValue(flowGraphConverter.getLastValuePoint());
        setCurrentValue(flowGraphConverter.getLastValuePoint());
        historyFlowChart.notifyDataChanged();
        movableValueView.notifyDataChanged();
        currentValueView.notifyDataChanged();
    }

    public void setChartSize(Size size) {
        flowGraphConverter.setChartSize(size.getWidth(), size.getHeight());
        historyFlowChart.notifyDataChanged();
        movableValueView.notifyDataChanged();
        currentValueView.notifyDataChanged();
    }

    /**
     * Only the two markers redraw here, and the chart is left unchanged.
     */
    public void setCurrentValueTimestamp(long timestamp) {
        flowGraphConverter.setCurrentValueTimestamp(timestamp);
        setCurrentValue(flowGraphConverter.getCurrentValuePoint());
        movableValueView.notifyDataChanged();
        currentValueView.notifyDataChanged();
    }

    public void setHistoryTimeSpan(HistoryTimeSpan historyTimeSpan) {
        flowGraphConverter.setHistoryTimeSpan(historyTimeSpan);
        historyFlowChart.notifyDataChanged();
        movableValueView.notifyDataChanged();
        currentValueView.notifyDataChanged();
    }

    public void setMovableValueVisible(boolean visible) {
        historyHeaderView.setAlpha(visible ? ALPHA_SENSOR_ITEM_VIEW_ON_TOUCH : 1f);
        // Once showing the marker has disabled the header, hiding the marker again leaves it
        // disabled until reset runs.
        historyHeaderView.setEnabled(historyHeaderView.isEnabled() && !visible);
        historyFlowChart.setAlpha(visible ? 1f : ALPHA_HISTORY_CHART_ON_NO_TOUCH);
        // The marker is hidden with alpha 0, and onDown checks this alpha to decide whether a drag
        // may start on the value text.
        movableValueView.setAlpha(visible ? 1f : 0f);
    }

    private void setCurrentValue(GraphPoint graphPoint) {
        // Null or negative values leave the tint unchanged.
        if (graphPoint == null || graphPoint.getValue() < 0) {
            return;
        }

        for (Tick tick : zoneHistorySensor.getTicks()) {
            // The value is rounded and matched against each tick's inclusive range, and the first
            // match wins; for example, 41.6 rounds to 42 and matches a tick from 0 to 50. If no
            // tick matches, the tint stays as it was.
            int value = (int) Math.round(graphPoint.getValue());
            if (value >= tick.getMin() && value <= tick.getMax()) {
                int color = DataMappingUtils.getColorForPollutionLevel(getContext(), tick.getPollutionLevel());
                movableValueView.setTintColor(color);
                currentValueView.setTintColor(color);
                return;
            }
        }
    }

    private void setLastValue(GraphPoint graphPoint) {
        if (graphPoint == null || graphPoint.getValue() < 0) {
            return;
        }

        for (Tick tick : zoneHistorySensor.getTicks()) {
            int value = (int) Math.round(graphPoint.getValue());
            if (value >= tick.getMin() && value <= tick.getMax()) {
                historyHeaderView.setPollutionLevel(tick.getPollutionLevel());
                historyHeaderView.setPollutionText(tick.getLabel());
                break;
            }
        }

        // The value is shown even when no tick matched, in which case the pollution level and
        // label keep their previous values; a value of 12.5 is shown as 13.
        historyHeaderView.setValue((int) Math.round(graphPoint.getValue()), zoneHistorySensor.getUnit());
    }

    private void setupGestureListeners() {
        dragGestureListener = new DragGestureListener();
        gestureDetector = new GestureDetector(getContext(), dragGestureListener);
        // With long press disabled, a press that is held and then moved becomes a scroll rather
        // than a long-press gesture.
        gestureDetector.setIsLongpressEnabled(false);
    }

    private void setupHistoryFlowChart() {
        historyFlowChart.setAlpha(ALPHA_HISTORY_CHART_ON_NO_TOUCH);
    }

    private class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

        private boolean downInsideValueText;
        private float offsetFromValueTextCenter;

        @Override
        public boolean onDown(MotionEvent e) {
            // This flag is reset on every down, so the hit state of an earlier gesture cannot
            // carry over.
            downInsideValueText = false;

            if (movableValueView.getAlpha() > 0) {
                Rect movableHitRect = new Rect();
                movableValueView.getHitRect(movableHitRect);

                Rect movableValueHitRect = new Rect();
                movableValueView.getValueTextHitRect(movableValueHitRect);
                // offsetTo places the text rect's top-left at the marker's top-left in this view's
                // coordinates, which are the same coordinates the event uses.
                movableValueHitRect.offsetTo(movableHitRect.left, movableHitRect.top);

                downInsideValueText = movableValueHitRect.contains(
                    Math.round(e.getX()),
                    Math.round(e.getY()));

                // Storing the finger's horizontal offset from the text center lets the marker
                // follow the drag without jumping. A down at x 120 on text centered at 100 stores
                // 20, so a later move to 170 is treated as 150.
                offsetFromValueTextCenter = e.getX() - movableValueHitRect.centerX();
            }

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!downInsideValueText && historyGraphViewListener != null) {
                historyGraphViewListener.onStartTrackingTouch(HistoryGraphView.this);
                // The tap's x is shifted into content coordinates by the content view's left
                // margin; a tap at 80 with a 16 px margin asks for the timestamp at 64.
                long timestamp = flowGraphConverter.getTimestampAtX(Math.round(e.getX()) - ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).leftMargin);
                historyGraphViewListener.onTimestampChanged(HistoryGraphView.this, timestamp, true);
                historyGraphViewListener.onStopTrackingTouch(HistoryGraphView.this);
                return true;
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            if (downInsideValueText && historyGraphViewListener != null) {
                // Holding a press on the value text starts tracking before any movement.
                historyGraphViewListener.onStartTrackingTouch(HistoryGraphView.this);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (downInsideValueText && historyGraphViewListener != null) {
                // Start tracking is sent on every scroll event, so the listener must accept
                // repeated start calls.
                historyGraphViewListener.onStartTrackingTouch(HistoryGraphView.this);
                long timestamp = flowGraphConverter.getTimestampAtX(Math.round(e2.getX() - offsetFromValueTextCenter) - ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).leftMargin);
                historyGraphViewListener.onTimestampChanged(HistoryGraphView.this, timestamp, true);
                return true;
            }
            return false;
        }

        public void onUp(MotionEvent e) {
            // Only drags that began on the value text get their stop call here, because taps
            // already sent theirs in onSingleTapUp.
            if (downInsideValueText && historyGraphViewListener != null) {
                historyGraphViewListener.onStopTrackingTouch(HistoryGraphView.this);
            }
        }
    }

    public interface HistoryGraphViewListener {

        void onStartTrackingTouch(HistoryGraphView view);

        /**
         * Every call in this view passes true for immediate.
         */
        void onTimestampChanged(HistoryGraphView view, long timestamp, boolean immediate);

        void onStopTrackingTouch(HistoryGraphView view);
    }

}
