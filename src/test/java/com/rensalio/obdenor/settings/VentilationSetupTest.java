/*
 * Drives the ventilation setup screen inside the settings activity with taps, pickers and seek-bar
 * drags, and checks both what the screen shows and what the unit keeps. Each test links a unit,
 * opens the setup, changes values and compares the flattened row text against one expected line.
 * Reopening the screen reads the values again, so a match there shows the unit stored them.
 * Failing changes run while the unit cannot be reached, and the tests expect the old value back on
 * screen and a toast naming the failure. The CO₂ test edits the units JSON before linking, so a
 * second zone carries a sensor.
 */
package com.rensalio.obdenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The ventilation setup and the CO₂ sensor thresholds per zone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class VentilationSetupTest {

    /**
     * Suffix of both failure toasts checked below: the setup toast and the sensor threshold toast
     * each end with this reason after a colon.
     */
    private static final String UNREACHABLE = "The unit cannot be reached on the local network";

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Opens settings and taps the ventilation row; the setup rows are looked up inside the
     * returned settings activity, so callers keep using it for every later lookup.
     */
    private Activity openSetup() {
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_ventilation_setup);
        return settings;
    }

    /** What the ventilation setup shows, from the unit: leaves the screen and opens it again. */
    private String reopened(Activity settings) {
        // The 500 ms run between going back and tapping again lets the settings list come back
        // before the row is looked up.
        settings.onBackPressed();
        host.run(500);
        Settings.tap(host, R.id.view_ventilation_setup);
        return shownSetup(settings);
    }

    private static String shownSetup(Activity settings) {
        // The parent of the demand control row holds every setup row, so its visible text covers
        // the whole screen; newlines become spaces so each expectation fits on one line.
        return AppHost.visibleText((View) Settings.shown(settings, R.id.view_demand_control_preference).getParent())
                .replace('\n', ' ');
    }

    @Test
    public void everySettingIsSentToTheUnit() throws Exception {
        Given.linkedUnit();
        Activity settings = openSetup();
        // The values the linked unit starts with; the third test expects exactly this text back
        // after its failed changes.
        assertEquals("Demand control Indoor temperature threshold 24.0°C Silent hours Start 22:00 Stop 07:00"
                + " Reduction level -15% Minimum ventilation level 20% Sensor setup", shownSetup(settings));

        Settings.tap(host, R.id.view_indoor_temperature_threshold);
        Settings.pickNumber(21).run();
        Settings.tap(host, R.id.view_silent_settings_preference);
        Settings.tap(host, R.id.view_silent_settings_stop);
        Settings.pickTime(6, 45).run();
        Settings.tap(host, R.id.view_reduction_level);
        Settings.pickNumber(10).run();
        // The drag moves the minimum level from 20% to 25%, and the release ends it; the 500 ms
        // run then lets the change settle before the text is read.
        Settings.release(Settings.drag(host, Settings.shown(settings, R.id.view_minimum_ventilation_level), 15));
        host.run(500);
        String changed = "Demand control Indoor temperature threshold 21.0°C Silent hours Start 22:00 Stop 06:45"
                + " Reduction level -10% Minimum ventilation level 25% Sensor setup";
        assertEquals(changed, shownSetup(settings));
        // The same text after reopening shows the unit kept every change, not just the screen.
        assertEquals(changed, reopened(settings));
        assertTrue(((android.widget.Checkable) Settings.shown(settings, R.id.view_silent_settings_preference)
                .findViewById(R.id.switch_value)).isChecked());

        // Without demand control the unit follows the weekly schedules.
        Settings.tap(host, R.id.view_demand_control_preference);
        // With the switch off, reopening lists the weekly schedule rows in place of the threshold,
        // silent hours and levels.
        assertEquals("Demand control Monday - Friday Saturday, Sunday Add schedule", reopened(settings));
    }

    @Test
    public void aNewSilentStartIsSentWithTheStopAndAnErrorPutsTheStartBack() throws Exception {
        Given.linkedUnit();
        Activity settings = openSetup();
        Settings.tap(host, R.id.view_silent_settings_start);
        Settings.pickTime(23, 30).run();
        host.run(500);
        // The start row shows the new time at once; the reopened text shows the stop was saved
        // along with it, still at 07:00.
        assertEquals("Start 23:30", Settings.row(settings, R.id.view_silent_settings_start));
        assertTrue(reopened(settings).contains("Start 23:30 Stop 07:00"));

        Settings.tap(host, R.id.view_silent_settings_start);
        // This pick runs while the unit cannot be reached, so the save fails and the start must
        // fall back to 23:30, the last value the unit accepted, not the 22:00 default.
        Settings.unreachableWhile(Settings.unitsFile(), Settings.pickTime(21, 0));
        host.run(500);
        assertEquals("The ventilation setup could not be saved: " + UNREACHABLE, ShadowToast.getTextOfLatestToast());
        assertTrue(shownSetup(settings).contains("Start 23:30 Stop 07:00"));
        Settings.tap(host, R.id.view_silent_settings_stop);
        // A failing stop change is checked by the screen and by the reopened values only; the
        // toast was already checked for the start.
        Settings.unreachableWhile(Settings.unitsFile(), Settings.pickTime(8, 0));
        host.run(500);
        assertTrue(shownSetup(settings).contains("Start 23:30 Stop 07:00"));
        assertTrue(reopened(settings).contains("Start 23:30 Stop 07:00"));
    }

    @Test
    public void anErrorPutsTheOldThresholdReductionMinimumLevelAndDemandControlBack() throws Exception {
        JSONObject units = Settings.unitsFile();
        Given.linkedUnit();
        Activity settings = openSetup();
        Settings.tap(host, R.id.view_indoor_temperature_threshold);
        // Four changes in a row all fail: threshold to 30, reduction to 20, the minimum-level drag
        // by 5 on release, and the demand-control tap.
        Settings.unreachableWhile(units, Settings.pickNumber(30));
        Settings.tap(host, R.id.view_reduction_level);
        Settings.unreachableWhile(units, Settings.pickNumber(20));
        SeekBar minimum = Settings.drag(host, Settings.shown(settings, R.id.view_minimum_ventilation_level), 5);
        Settings.unreachableWhile(units, () -> Settings.release(minimum));
        Settings.unreachableWhile(units, () -> Settings.tap(host, R.id.view_demand_control_preference));
        // After the failures the switch is back on, every row holds the starting values again and
        // the latest toast reports the failed save.
        host.run(500);
        assertTrue("the demand control switch back on", ((android.widget.Checkable) Settings.shown(settings,
                R.id.view_demand_control_preference).findViewById(R.id.switch_value)).isChecked());
        assertEquals("Demand control Indoor temperature threshold 24.0°C Silent hours Start 22:00 Stop 07:00"
                + " Reduction level -15% Minimum ventilation level 20% Sensor setup", shownSetup(settings));
        assertEquals("The ventilation setup could not be saved: " + UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCo2ThresholdOfEachZoneWithASensorIsSetAndAnErrorPutsItBack() throws Exception {
        JSONObject units = Settings.unitsFile();
        // Adds a CO₂ entry to the sensors of the second zone of the first unit, and writes the
        // units before linking so the unit comes up with it.
        JSONArray zones = units.getJSONArray("units").getJSONObject(0).getJSONArray("zones");
        zones.getJSONObject(1).getJSONArray("sensors").put("CO2");
        Given.units(units.toString());
        Given.linkedUnit();
        Activity settings = openSetup();
        Settings.tap(host, R.id.view_sensor_setup);
        RecyclerView rooms = Settings.shown(settings, R.id.recycler_sensor_setup);
        // Two zones are listed, each at 1000 ppm.
        assertEquals("Bathroom 1000 ppm Bedroom 1000 ppm", AppHost.visibleText(rooms).replace('\n', ' '));

        // Dragging the Bedroom bar by 16 and releasing raises it to 1200 ppm; leaving and
        // reopening the sensor setup reads the value back.
        Settings.release(Settings.drag(host, Settings.row(rooms, "Bedroom"), 16));
        host.run(500);
        settings.onBackPressed();
        host.run(500);
        Settings.tap(host, R.id.view_sensor_setup);
        rooms = Settings.shown(settings, R.id.recycler_sensor_setup);
        assertEquals("Bathroom 1000 ppm Bedroom 1200 ppm", AppHost.visibleText(rooms).replace('\n', ' '));

        // During the drag the row already shows 2000 ppm, before anything is released.
        SeekBar bedroom = Settings.drag(host, Settings.row(rooms, "Bedroom"), 32);
        assertEquals("Bathroom 1000 ppm Bedroom 2000 ppm", AppHost.visibleText(rooms).replace('\n', ' '));
        // The release fails while the unit is unreachable, and the row returns to 1200 ppm, the
        // last saved value, not the 1000 ppm it started with.
        Settings.unreachableWhile(units, () -> Settings.release(bedroom));
        host.run(500);
        assertEquals("Bathroom 1000 ppm Bedroom 1200 ppm", AppHost.visibleText(rooms).replace('\n', ' '));
        assertEquals("The sensor threshold could not be changed: " + UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }
}
