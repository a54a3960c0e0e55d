/*
 * Stacks the flow chart, the maximum percentage label, the horizontal axis, the current value view
 * and the screen trigger layout, and forwards converter, data-change, tint and trigger calls to
 * them. setFlowGraphConverter gives the chart, label, axis, current value view and trigger layout
 * the same converter, so a later notifyDataChanged has them redraw from one data source. During
 * measuring the chart is repositioned so its top and right edge follow the maximum percentage
 * line.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.widget.CurrentValueView;
import com.rensalio.obdenor.widget.HorizontalAxisView;
import com.obdenor.rensonlib.ScreenTrigger;

import java.util.Collection;

public class DashboardGraphView extends BaseFrameLayout {

    /**
     * These five fields are assigned by DashboardGraphView_ViewBinding from ids in the
     * view_dashboard_graph layout.
     */
    MaximumPercentageView maximumPercentageView;
    DashboardFlowChart dashboardFlowChart;
    HorizontalAxisView horizontalAxisView;
    CurrentValueView currentValueView;
    ScreenTriggersLayout screenTriggersLayout;

    public DashboardGraphView(Context context) {
        super(context);
    }

    public DashboardGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures twice: the first pass gives maximumPercentageView the measured sizes its line
     * positions read, and the second applies the changed chart params. The cast requires the
     * chart's parent to be a RelativeLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Align the chart with the line of the maximum percentage view
        RelativeLayout.LayoutParams flowLayoutParams = (RelativeLayout.LayoutParams) dashboardFlowChart.getLayoutParams();
        flowLayoutParams.width = maximumPercentageView.getRightPositionOfLine();
        // A value of 0 removes any BELOW rule, so ALIGN_TOP plus the top margin alone place the
        // chart's top at the line's vertical center; the width set here replaces the one written
        // by the chart's setChartSize.
        flowLayoutParams.addRule(RelativeLayout.BELOW, 0);
        flowLayoutParams.addRule(RelativeLayout.ALIGN_TOP, maximumPercentageView.getId());
        flowLayoutParams.topMargin = maximumPercentageView.getTopPositionOfLine();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        setupClickListeners();
    }

    /**
     * Returns the layout-param width, which matches the line position only after a measure pass
     * has set it.
     */
    public int getChartWidth() {
        return dashboardFlowChart.getLayoutParams().width;
    }

    /**
     * Each child only rereads its converter, so setFlowGraphConverter must have been called first
     * for them to show the same data.
     */
    public void notifyDataChanged() {
        maximumPercentageView.notifyDataChanged();
        dashboardFlowChart.notifyDataChanged();
        currentValueView.notifyDataChanged();
        screenTriggersLayout.notifyDataChanged();
        horizontalAxisView.notifyDataChanged();
    }

    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        maximumPercentageView.setFlowGraphConverter(flowGraphConverter);
        dashboardFlowChart.setFlowGraphConverter(flowGraphConverter);
        horizontalAxisView.setFlowGraphConverter(flowGraphConverter);
        currentValueView.setFlowGraphConverter(flowGraphConverter);
        screenTriggersLayout.setFlowGraphConverter(flowGraphConverter);
    }

    public void setMaxScreenTriggerWidth(int maxWidth) {
        screenTriggersLayout.setMaxScreenTriggerWidth(maxWidth);
    }

    public void setScreenTriggerListener(ScreenTriggerView.ScreenTriggerListener screenTriggerListener) {
        screenTriggersLayout.setScreenTriggerListener(screenTriggerListener);
    }

    public void setScreenTriggers(Collection<ScreenTrigger> screenTriggers) {
        screenTriggersLayout.setScreenTriggers(screenTriggers);
    }

    /**
     * The current value view takes the inverse tint, and the chart itself is not tinted.
     */
    public void setTintColor(int color, boolean animated, long duration) {
        maximumPercentageView.setTintColor(color, animated, duration);
        currentValueView.setTintColorInverse(color, animated, duration);
        screenTriggersLayout.setTintColor(color, animated, duration);
    }

    public void setUnit(String unit) {
        currentValueView.setUnit(unit);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_dashboard_graph;
    }

    /**
     * A tap on this view's background or on the trigger layout collapses all triggers. This runs
     * from init after super.init and needs screenTriggersLayout already assigned.
     */
    private void setupClickListeners() {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                screenTriggersLayout.collapseAllScreenTriggers(true);
            }
        };
        setOnClickListener(listener);
        screenTriggersLayout.setOnClickListener(listener);
    }
}
