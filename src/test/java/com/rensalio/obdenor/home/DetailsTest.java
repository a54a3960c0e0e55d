/*
 * Robolectric tests for a zone's history screen. details() walks from the dashboard to the
 * bathroom's page and opens its details. Before doing so, it reseeds the units with the given
 * settings, so only requests made after the zone opens see them. The tests then read the history's
 * text, measure each graph's time span with hours(), tap and drag the movable value, and switch to
 * the week.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A zone's history: day and week, the graphs, dragging to read a value. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void showsTheHistoryAndReadsAValueWhereDragged() throws Exception {
        ZonesActivity zones = details("");
        String shown = AppHost.visibleText(detailsView(zones));
        // A pattern is used because the bathroom's humidity follows the clock, so its percentage
        // and level word change between runs.
        assertTrue(shown, shown.matches("Close\nDay\nWeek\nHumidity\nRelative humidity\n\\d+%\n[A-Za-z ]+\n"
                + "Ventilation\nAirflow\n\\d+%\nDay"));
        ViewGroup graphs = zones.findViewById(R.id.layout_history_graphs);
        assertEquals(2, graphs.getChildCount());
        // The 0.1 tolerance allows 6 minutes, since the points' float times are only accurate to a
        // couple of minutes.
        assertEquals(24, hours(graphs.getChildAt(0)), 0.1);

        // a tap shows the value there, and its label dragged past the end reads the last value
        View graph = graphs.getChildAt(0);
        View value = graph.findViewById(R.id.view_movable_value);
        float[] centre = Home.centre(graph);
        // A drag of zero length is a tap. It makes the value label fully opaque.
        Home.drag(host, zones, centre[0], centre[1], 0, 0);
        assertEquals(1f, value.getAlpha(), 0f);
        float[] label = Home.centre(value.findViewById(R.id.text_value));
        // Dragging the label 400 px right carries it past the graph's end, so it must show the
        // same text as the graph's latest value.
        Home.drag(host, zones, label[0], label[1], 400, 0);
        String last = ((TextView) graph.findViewById(R.id.text_value_with_pollution)).getText().toString();
        assertEquals(last, AppHost.visibleText(value));

        zones.findViewById(R.id.text_week).performClick();
        host.run(1500);
        assertTrue(AppHost.visibleText(detailsView(zones)).endsWith("\nWeek"));
        // A week spans 7 * 24 = 168 hours.
        assertEquals(7 * 24, hours(graphs.getChildAt(0)), 0.1);
    }

    @Test
    public void aServerErrorIsTold() throws Exception {
        // The "failing" cloud setting only applies once the zone is open, so switching to the week
        // meets the server error and shows it as a toast.
        ZonesActivity zones = details(", \"cloud\": \"failing\"");
        zones.findViewById(R.id.text_week).performClick();
        host.run(1500);
        assertEquals("Something went wrong on the server. Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    /** The bathroom's details, its humidity following the clock; then the settings given apply. */
    private ZonesActivity details(String settings) throws Exception {
        // Emptying the bathroom's air object drops its fixed humidity of 70, so the value follows
        // the clock.
        String units = Home.json("", 70, "").replace("\"air\": {\"H2O\": 70}", "\"air\": {}");
        Given.units(units);
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.run(1500);
        ZonesActivity zones = Home.zone(host, (HomeActivity) host.current(), 1);
        // The JSON's final brace is cut off and put back after the settings, so they become
        // top-level keys. With "" the JSON is unchanged.
        Given.units(units.substring(0, units.length() - 1) + settings + "}");
        Home.page(zones).findViewById(R.id.image_details).performClick();
        host.run(2000);
        return zones;
    }

    private static View detailsView(ZonesActivity zones) {
        // The details screen is the fragment placed in view_container.
        return zones.getSupportFragmentManager().findFragmentById(R.id.view_container).getView();
    }

    /** The hours the graph's points cover (their times are floats, to a couple of minutes). */
    private static double hours(View graph) {
        ILineDataSet points = ((LineChart) graph.findViewById(R.id.chart_history_flow)).getLineData().getDataSetByIndex(0);
        // The x values are milliseconds, so dividing by 3,600,000 gives hours: a span of
        // 86,400,000 ms reads as 24.
        return (points.getEntryForIndex(points.getEntryCount() - 1).getX() - points.getEntryForIndex(0).getX()) / 3_600_000.0;
    }
}
