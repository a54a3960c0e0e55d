/*
 * Maps time-stamped values onto pixel positions in a chart whose right edge is maxTime and whose
 * width covers one history time span, and maps x positions back to timestamps. It also estimates a
 * value at any timestamp from one or more point series by linear interpolation. Setting the chart
 * size, top margin, max candidates or points re-runs the vertical range choice, which picks the
 * smallest candidate upper bound that leaves the highest value at least topMargin pixels below the
 * top. Until points are set, that choice does nothing and the range keeps its last value.
 */
package com.rensalio.obdenor.feature.home;

import android.graphics.Point;

import com.rensalio.commons.Range;
import com.rensalio.commons.Size;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Holds no lock, so one instance is meant to be used from one thread.
 */
public class FlowGraphConverter {

    private Size chartSize;
    private Range<Double> verticalRange;
    /**
     * Sorted ascending, so resetVerticalRange tries the smallest upper bound first.
     */
    private TreeSet<Double> verticalMaxCandidates;
    private int topMargin;

    private long maxTime;
    private HistoryTimeSpan historyTimeSpan;
    private Collection<? extends Collection<GraphPoint>> graphPoints;
    private long currentValueTimestamp;
    private long minimumValueTimestamp;

    /**
     * Defaults to a 100x100 chart, a 0..100 range with the single candidate 100, and the current
     * time as the right edge.
     */
    public FlowGraphConverter() {
        super();
        chartSize = new Size(100, 100);
        maxTime = System.currentTimeMillis();
        historyTimeSpan = HistoryTimeSpan.DAY;
        verticalRange = new Range<>(0.0, 100.0);
        verticalMaxCandidates = new TreeSet<>(Collections.singleton(100.0));
    }

    /**
     * Only the candidate set is copied into a new TreeSet; the size, range and point collections
     * are the same objects as in the source.
     */
    public FlowGraphConverter(FlowGraphConverter other) {
        super();
        this.chartSize = other.chartSize;
        this.topMargin = other.topMargin;
        this.maxTime = other.maxTime;
        this.historyTimeSpan = other.historyTimeSpan;
        this.verticalRange = other.verticalRange;
        this.verticalMaxCandidates = new TreeSet<>(other.verticalMaxCandidates);
        this.graphPoints = other.graphPoints;
        this.currentValueTimestamp = other.currentValueTimestamp;
        this.minimumValueTimestamp = other.minimumValueTimestamp;
    }

    public Size getChartSize() {
        return chartSize;
    }

    public void setChartSize(int chartWidth, int chartHeight) {
        chartSize = new Size(chartWidth, chartHeight);
        resetVerticalRange();
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        resetVerticalRange();
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public HistoryTimeSpan getHistoryTimeSpan() {
        return historyTimeSpan;
    }

    public void setHistoryTimeSpan(HistoryTimeSpan historyTimeSpan) {
        this.historyTimeSpan = historyTimeSpan;
    }

    public Range<Double> getVerticalRange() {
        return verticalRange;
    }

    /**
     * Not followed by a range reset, but the next size, margin, candidate or points change
     * replaces the upper bound again and keeps only this lower bound.
     */
    public void setVerticalRange(double lower, double upper) {
        verticalRange = new Range<>(lower, upper);
    }

    public void setVerticalMaxCandidates(Collection<Double> verticalMaxCandidates) {
        this.verticalMaxCandidates = new TreeSet<>(verticalMaxCandidates);
        resetVerticalRange();
    }

    public Collection<Collection<GraphPoint>> getGraphPoints() {
        // The outer list is new but holds the same inner collections.
        return graphPoints == null ? null : new ArrayList<>(graphPoints);
    }

    public void setGraphPoints(Collection<? extends Collection<GraphPoint>> graphPoints) {
        this.graphPoints = graphPoints;
        resetVerticalRange();
    }

    public long getCurrentValueTimestamp() {
        return currentValueTimestamp;
    }

    public void setCurrentValueTimestamp(long currentValueTimestamp) {
        this.currentValueTimestamp = currentValueTimestamp;
    }

    public long getMinimumValueTimestamp() {
        return minimumValueTimestamp;
    }

    public void setMinimumValueTimestamp(long minimumValueTimestamp) {
        this.minimumValueTimestamp = minimumValueTimestamp;
    }

    /**
     * A timestamp equal to maxTime lands on the right edge, one span earlier on the left edge; the
     * upper bound lands at y 0 and the lower at the full height. With a 100x100 chart and range
     * 0..100, value 25 gives y = (1 - 0.25) * 100 = 75. A zero span or zero vertical range makes
     * that axis fraction 0, i.e. x at the width or y at 0, and the int casts truncate.
     */
    public Point convertFrom(long timestamp, double value) {
        long timeSpanMillis = DataMappingUtils.getMillisForHistoryTimeSpan(historyTimeSpan);
        double x = 1.0 - (timeSpanMillis == 0L ? 0.0 : (double) (maxTime - timestamp) / timeSpanMillis);
        double verticalSpan = verticalRange.getUpper() - verticalRange.getLower();
        double y = 1.0 - (verticalSpan != 0.0 ? (value - verticalRange.getLower()) / verticalSpan : 0.0);

        return new Point((int) (x * chartSize.getWidth()), (int) (y * chartSize.getHeight()));
    }

    public GraphPoint getCurrentValuePoint() {
        return getValuePointAtTimestamp(currentValueTimestamp);
    }

    public GraphPoint getLastValuePoint() {
        return getValuePointAtTimestamp(maxTime);
    }

    /**
     * Inverse of the x mapping in convertFrom: with width 100 and x 75 the distance is 25, so the
     * result is maxTime minus a quarter of the span, rounded to whole milliseconds.
     */
    public long getTimestampAtX(int x) {
        double distanceFromRight = chartSize.getWidth() - x;
        double d = (distanceFromRight / (double) chartSize.getWidth()) * (double) DataMappingUtils.getMillisForHistoryTimeSpan(historyTimeSpan);
        return getMaxTime() - Math.round(d);
    }

    /**
     * Returns null without points, an exact-match point as soon as one is found, the newest
     * scanned point when the timestamp lies after it, and otherwise a new point with the
     * interpolated value, or negative infinity when no series has points on both sides.
     */
    public GraphPoint getValuePointAtTimestamp(long timestamp) {
        if (graphPoints == null) {
            return null;
        }

        GraphPoint maxTimestampPoint = null;
        Double estimatedValue = Double.NEGATIVE_INFINITY;

        for (Collection<GraphPoint> list : graphPoints) {
            GraphPoint p1 = null;
            GraphPoint p2 = null;

            for (GraphPoint point : list) {
                long pointTimestamp = point.getTimestamp().getTime();
                if (pointTimestamp == timestamp) {
                    return point;
                }
                if ((maxTimestampPoint == null) || (pointTimestamp > maxTimestampPoint.getTimestamp().getTime())) {
                    maxTimestampPoint = point;
                }
                // p1 ends as the latest point strictly before the timestamp and p2 as the earliest
                // strictly after, per series.
                if (((p1 == null) || (pointTimestamp > p1.getTimestamp().getTime())) && (pointTimestamp < timestamp)) {
                    p1 = point;
                }
                if (((p2 == null) || (pointTimestamp < p2.getTimestamp().getTime())) && (pointTimestamp > timestamp)) {
                    p2 = point;
                }
            }
            /** Calculate weighted average */
            if ((p1 != null) && (p2 != null)) {
                // Each neighbour is weighted by how close it is: p1 at 0 with 10, p2 at 100 with
                // 20 and timestamp 25 give 10 * 0.75 + 20 * 0.25 = 12.5. The total is never zero
                // because p1 and p2 lie strictly on opposite sides.
                long weight1 = timestamp - p1.getTimestamp().getTime();
                long weight2 = p2.getTimestamp().getTime() - timestamp;
                long total = p2.getTimestamp().getTime() - p1.getTimestamp().getTime();

                estimatedValue = 0.0;
                estimatedValue += p1.getValue() * (1.0 - (double) weight1 / (double) total);
                estimatedValue += p2.getValue() * (1.0 - (double) weight2 / (double) total);
                // The first bracketing series wins; later series are not scanned.
                break;
            }
        }
        if ((maxTimestampPoint != null) && (timestamp > maxTimestampPoint.getTimestamp().getTime())) {
            return maxTimestampPoint;
        }

        return new GraphPoint(new Date(timestamp), estimatedValue);
    }

    /**
     * Only the upper bound changes; the lower bound stays as it was.
     */
    private void resetVerticalRange() {
        if (graphPoints == null) {
            return;
        }
        // Starting at 0 means negative values never raise the bound.
        double maxValue = 0;

        for (Collection<GraphPoint> list : graphPoints) {
            for (GraphPoint point : list) {
                maxValue = Math.max(maxValue, point.getValue());
            }
        }

        // With height 100, topMargin 10, lower 0, candidates {50, 100} and max 48: 50 gives y 4,
        // which is inside the margin, so 100 is tried and gives y 52, which fits. If no candidate
        // fits, the largest one stays set; with no candidates the range is unchanged.
        for (double candidate : verticalMaxCandidates) {
            verticalRange = new Range<>(verticalRange.getLower(), candidate);
            // The timestamp 0 is irrelevant because only y is checked.
            Point p = convertFrom(0, maxValue);
            if (p.y - topMargin >= 0) {
                break;
            }
        }
    }
}
