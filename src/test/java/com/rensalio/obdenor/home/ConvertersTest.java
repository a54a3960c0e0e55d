/*
 * Checks the two converters used for drawing, on their own and with fixed sizes and time stamps.
 * FlowGraphConverter maps time and value to pixels over a history span and value range. It also
 * reads values between graph points and picks the upper end of its range from candidates.
 * IntensityConverter maps intensities to slider heights and back and bounds and rounds them. It
 * derives the manual mode from the selected intensity against the current one.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Point;

import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ManualMode;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.feature.home.manual.slider.IntensityConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the graphs and the intensity slider rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * A fixed instant, so every expected time stamp is an exact offset from it.
     */
    private static final long NOW = 1_700_000_000_000L;

    @Test
    public void flowGraphMapsTimeAndValueToPixels() {
        FlowGraphConverter converter = new FlowGraphConverter();
        converter.setChartSize(400, 200);
        converter.setMaxTime(NOW);
        converter.setHistoryTimeSpan(HistoryTimeSpan.DAY);
        converter.setVerticalRange(0, 100);

        // x grows with time up to the width at maxTime, and y grows downward from the top value.
        // For example, NOW - DAY / 4 at 50 gives x = 400 * 3/4 = 300 and y = 200 * (100 - 50) /
        // 100 = 100.
        assertEquals(new Point(400, 0), converter.convertFrom(NOW, 100));
        assertEquals(new Point(300, 100), converter.convertFrom(NOW - DAY / 4, 50));
        assertEquals(new Point(0, 200), converter.convertFrom(NOW - DAY, 0));
        // The inverse: x 300 is three quarters of the way through the day span, which is NOW - DAY
        // / 4.
        assertEquals(NOW - DAY / 4, converter.getTimestampAtX(300));
        converter.setHistoryTimeSpan(HistoryTimeSpan.WEEK);
        // With a week span, x 0 moves to seven days back while maxTime stays the same.
        assertEquals(NOW - 7 * DAY, converter.getTimestampAtX(0));
    }

    @Test
    public void flowGraphReadsValuesBetweenPoints() {
        FlowGraphConverter converter = new FlowGraphConverter();
        GraphPoint first = point(0, 10);
        GraphPoint last = point(100, 20);
        converter.setGraphPoints(Collections.singletonList(Arrays.asList(first, last)));

        assertSame(first, converter.getValuePointAtTimestamp(NOW));
        // The value is linear between the two points: 25 of 100 ms from 10 to 20 gives 12.5.
        assertEquals(12.5, converter.getValuePointAtTimestamp(NOW + 25).getValue(), 1e-9);
        assertSame("after the last point, the last point", last, converter.getValuePointAtTimestamp(NOW + 500));
        // Before the first point there is no data, which shows as a point with value negative
        // infinity.
        assertEquals("before the first, nothing to read", Double.NEGATIVE_INFINITY,
                converter.getValuePointAtTimestamp(NOW - 5).getValue(), 0);
    }

    @Test
    public void flowGraphTakesTheSmallestMaximumThatLeavesTheTopMargin() {
        FlowGraphConverter converter = new FlowGraphConverter();
        converter.setChartSize(400, 200);
        converter.setTopMargin(50);
        converter.setVerticalMaxCandidates(Arrays.asList(100.0, 150.0, 200.0, 300.0));

        // the highest point must stay at least 50 of 200 px (a quarter) below the top
        converter.setGraphPoints(Collections.singletonList(Arrays.asList(point(0, 20), point(10, 70))));
        // The highest value may use at most three quarters of the maximum. 70 fits 100 (limit 75).
        // 120 exceeds 150 (112.5) but fits 200 (150). 260 exceeds even 300 (225).
        assertEquals(100.0, converter.getVerticalRange().getUpper(), 0);
        converter.setGraphPoints(Collections.singletonList(Arrays.asList(point(0, 20), point(10, 120))));
        assertEquals(200.0, converter.getVerticalRange().getUpper(), 0);
        converter.setGraphPoints(Collections.singletonList(Arrays.asList(point(0, 20), point(10, 260))));
        assertEquals("none fits: the largest", 300.0, converter.getVerticalRange().getUpper(), 0);
    }

    @Test
    public void intensitySliderMapsIntensityToHeight() {
        IntensityConverter converter = new IntensityConverter();
        // 100 x 400: the thumb is 80 x 120 with 10 around it, so 200 % sits at 70 and 10 % at 330
        converter.setSliderSize(100, 400);
        assertEquals(70f, converter.convertFromIntensity(200), 1e-3);
        assertEquals(330f, converter.convertFromIntensity(10), 1e-3);
        assertEquals(200, converter.convertFromY(70));
        // The slider spans 70 to 330, which is 260 px for 190 %. y 200 is 130 px down, half the
        // span, so the intensity is 200 - 95 = 105.
        assertEquals(105, converter.convertFromY(200));
        assertEquals(10, converter.convertFromY(330));
    }

    @Test
    public void intensitiesAreBoundedAndRoundedToFives() {
        IntensityConverter converter = new IntensityConverter();
        // Intensities are clamped to 10..200: 0 becomes 10, and 250 becomes 200.
        converter.setCurrentIntensity(0);
        assertEquals(10, converter.getCurrentIntensity());
        converter.setSelectedIntensity(250);
        assertEquals(200, converter.getSelectedIntensity());

        converter.setCurrentIntensity(83);
        List<Integer> selected = Arrays.asList(82, 78, 88, 85);
        List<Integer> rounded = Arrays.asList(80, 80, 90, 85);
        List<ManualMode> modes = Arrays.asList(ManualMode.RELAX, ManualMode.RELAX, ManualMode.BOOST, ManualMode.BOOST);
        // Selections round to the nearest five. With the current intensity at 83, a rounded 80
        // reads RELAX, while 90 or 85 reads BOOST, being below or above the current.
        for (int i = 0; i < selected.size(); i++) {
            converter.setSelectedIntensity(selected.get(i));
            assertEquals(rounded.get(i).intValue(), converter.getRoundedSelectedIntensity());
            assertEquals(modes.get(i), converter.getManualMode());
        }
        // When the current intensity equals the rounded selection, 85, the mode is OFF.
        converter.setCurrentIntensity(85);
        assertEquals(ManualMode.OFF, converter.getManualMode());
    }

    /**
     * Builds a graph point afterNow ms past NOW.
     */
    private static GraphPoint point(long afterNow, double value) {
        return new GraphPoint(new Date(NOW + afterNow), value);
    }
}
