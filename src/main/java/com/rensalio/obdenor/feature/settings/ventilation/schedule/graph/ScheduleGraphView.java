/*
 * Hosts the schedule chart together with grid lines, a right-axis view and a range label.
 * setTimeBlocks stores the blocks and rebuilds a list of graph points that ScheduleChart draws as
 * steps. repositionChildViews lines the axis view and the label up with the grid circles, using
 * sizes ScheduleGridLines takes from its measured width.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.obdenor.rensonlib.GraphPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleGraphView extends BaseFrameLayout {

    @BindView(R.id.view_right_axis)
    View rightAxisView;
    @BindView(R.id.chart_schedule)
    ScheduleChart scheduleChart;
    @BindView(R.id.grid_lines)
    ScheduleGridLines scheduleGridLines;
    @BindView(R.id.text_range)
    TextView rangeText;

    /**
     * Holds the last blocks given; while it is null, the chart is left untouched.
     */
    private Collection<TimeBlock> timeBlocks;

    public ScheduleGraphView(Context context) {
        super(context);
    }

    public ScheduleGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScheduleGraphView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public void setTimeBlocks(Collection<TimeBlock> timeBlocks) {
        this.timeBlocks = timeBlocks;

        notifyDataChanged();
    }

    /**
     * Reads measured sizes from the grid lines and from the label, so it gives useful positions
     * only after layout; before measurement the margin falls back to the circle radius alone.
     */
    public void repositionChildViews() {
        ((RelativeLayout.LayoutParams) rightAxisView.getLayoutParams()).bottomMargin = scheduleGridLines.getBottomMarginForTopOfCircles();
        rightAxisView.requestLayout();

        // Padding on every side equals the circle-top margin minus half the label height; a 24 px
        // margin and a 20 px label give 14 px.
        final int boundaryCenterYToTextDownAdjustment = scheduleGridLines.getBottomMarginForTopOfCircles() - rangeText.getHeight() / 2;
        rangeText.setPadding(
                boundaryCenterYToTextDownAdjustment,
                boundaryCenterYToTextDownAdjustment,
                boundaryCenterYToTextDownAdjustment,
                boundaryCenterYToTextDownAdjustment);
    }

    private void notifyDataChanged() {
        if (timeBlocks == null) {
            return;
        }

        // We apply some small hacks that allow us to turn the line graph into a stepped bar graph:
        // - Before the first time block, we pretend we are starting with a ventilation level of 0
        // - We pretend the ventilation level of the last entry continued to the end of the day
        List<GraphPoint> graphPoints = new ArrayList<>();
        // Carries the last block's level out of the loop for the end-of-day point.
        double value = 0;
        for (TimeBlock block : timeBlocks) {
            // The 30-minute shift matches the chart's x range of 0 to 1470 minutes.
            long timeOfDayMillis = TimeUnit.MINUTES.toMillis(block.minutesOfDay) + TimeUnit.MINUTES.toMillis(30);
            value = block.ventilationLevel;

            // Runs only for the first block: it adds a zero point at minute 0 and another at the
            // block's start, so the step rises from 0 exactly there.
            if (graphPoints.isEmpty()) {
                graphPoints.add(new GraphPoint(new Date(0), 0));
                graphPoints.add(new GraphPoint(new Date(timeOfDayMillis), 0));
            }
            graphPoints.add(new GraphPoint(new Date(timeOfDayMillis), value));
        }

        // Blocks at minute 360 with level 50 and minute 1200 with level 20 give x values 0, 390,
        // 390, 1230 and 1470 with levels 0, 0, 50, 20 and 20. An empty collection adds no points,
        // and the chart receives an empty list.
        if (!graphPoints.isEmpty()) {
            long endOfDayMillis = TimeUnit.DAYS.toMillis(1) + TimeUnit.MINUTES.toMillis(30);
            graphPoints.add(new GraphPoint(new Date(endOfDayMillis), value));
        }

        scheduleChart.setChartData(graphPoints);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_schedule_graph;
    }
}
