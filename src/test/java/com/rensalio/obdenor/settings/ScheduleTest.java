/*
 * Drives the ventilation schedule screens of a linked unit through Robolectric and checks what the
 * user sees as plain strings. The helpers open the ventilation setup with demand control off. They
 * read the schedule list, the week's day buttons, the time blocks and the chart. They also edit
 * one time block through its time picker and level slider. After each tap a helper waits on the
 * host, so the next read sees the app's answer. Leaving and reopening the setup after a save shows
 * whether the change was kept.
 */
package com.rensalio.obdenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.VentilationSchedule;
import com.obdenor.rensonlib.VentilationScheduleLevelChange;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragment;
import com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The weekly ventilation schedules and their time blocks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ScheduleTest {

    /**
     * Ordered Monday to Sunday, so character i of the string that days() builds is day i of the
     * week. For example, "xxxxxss" means Monday to Friday are taken and both weekend days are
     * selected.
     */
    private static final int[] DAYS = {R.id.view_monday, R.id.view_tuesday, R.id.view_wednesday, R.id.view_thursday,
            R.id.view_friday, R.id.view_saturday, R.id.view_sunday};

    @Rule
    public final AppHost host = new AppHost();

    /** The ventilation setup without demand control, where the schedules are listed. */
    private Activity openSchedules() {
        // Settings.open needs a unit that is already linked, so each test sets one up through
        // Given before it calls this.
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_ventilation_setup);
        // The schedule list is only checked with demand control off. The switch is tapped only
        // when it is on, because a tap while it is off would turn it on.
        if (((android.widget.Checkable) Settings.shown(settings, R.id.view_demand_control_preference)
                .findViewById(R.id.switch_value)).isChecked()) {
            Settings.tap(host, R.id.view_demand_control_preference);
        }
        return settings;
    }

    private boolean onTop(Class<?> screen) {
        // The screen on top is whichever fragment fills the container. This lets a test check
        // whether a save went back to the schedule screen or to the setup list.
        return screen.isInstance(host.current(SettingsActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.view_container));
    }

    /** Leaves the ventilation setup and opens it again, with what the unit has. */
    private void reopen(Activity settings) {
        // Going back and waiting before the tap makes the setup screen open again, so a saved
        // change shows there only if it was kept.
        settings.onBackPressed();
        host.run(500);
        Settings.tap(host, R.id.view_ventilation_setup);
    }

    private static String schedules(Activity settings) {
        // Line breaks inside rows become spaces, so the whole list reads as one line, such as
        // "Monday - Friday Saturday, Sunday".
        return AppHost.visibleText((View) Settings.shown(settings, R.id.recycler_schedules)).replace('\n', ' ');
    }

    private void openSchedule(Activity settings, String days) {
        RecyclerView list = Settings.shown(settings, R.id.recycler_schedules);
        // Settings.row takes the first shown row that contains the text, so the label passed must
        // not also appear inside an earlier row.
        Settings.row(list, days).findViewById(R.id.view_schedule_item).performClick();
        host.run(500);
    }

    private static String blocks(Activity settings) {
        return AppHost.visibleText((View) Settings.shown(settings, R.id.recycler_time_blocks)).replace('\n', ' ');
    }

    /** Each day of the week: s selected, - free, x taken by another schedule. */
    private static String days(Activity settings) {
        StringBuilder days = new StringBuilder();
        for (int day : DAYS) {
            View view = Settings.shown(settings, day);
            // A disabled day belongs to another schedule and reads as x even if it is selected,
            // because that check comes first.
            days.append(!view.isEnabled() ? 'x' : view.isSelected() ? 's' : '-');
        }
        return days.toString();
    }

    /** The graph's points, as minutes (shifted by half an hour) and levels. */
    private static String graph(Activity settings) {
        // Only the first data set of the chart is read. X is the minute of the day plus 30: a
        // block at 08:00 gives 8*60+30 = 510, and the end of the day gives 1470.
        ILineDataSet points = ((LineChart) Settings.shown(settings, R.id.chart_schedule)).getData().getDataSetByIndex(0);
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < points.getEntryCount(); i++) {
            Entry point = points.getEntryForIndex(i);
            // X and Y are cut to whole numbers, so the expected strings hold integers only.
            graph.append(' ').append((int) point.getX()).append(':').append((int) point.getY());
        }
        return graph.toString().trim();
    }

    private void editBlock(Activity settings, String time, int hour, int minute, int level) {
        // A null time adds a new block. Any other time opens the block row that shows it.
        if (time == null) {
            Settings.tap(host, R.id.view_add_time_block);
        } else {
            Settings.row((RecyclerView) Settings.shown(settings, R.id.recycler_time_blocks), time)
                    .findViewById(R.id.view_time_block_item).performClick();
            host.run(500);
        }
        Settings.tap(host, R.id.view_time);
        // pickTime sets the open dialog to the time, and its run taps OK.
        Settings.pickTime(hour, minute).run();
        // The step given to drag is the level the block gets: a drag to 25 gives a chart point at
        // level 25. The finger is lifted only after the drag, so the slider keeps the new value.
        Settings.release(Settings.drag(host, Settings.shown(settings, R.id.view_ventilation_level), level));
        host.run(300);
        // This save stores the block and returns to the schedule screen. The schedule itself is
        // saved by a second MENU_SAVE tap in the test.
        Settings.tapAction(host, R.id.MENU_SAVE);
    }

    @Test
    public void aScheduleAndItsTimeBlocksAreEditedAndSentToTheUnit() throws Exception {
        Given.linkedUnit();
        Activity settings = openSchedules();
        // The linked unit starts with two schedules, one for the weekdays and one for the weekend.
        assertEquals("Monday - Friday Saturday, Sunday", schedules(settings));

        openSchedule(settings, "Saturday, Sunday");
        // The weekdays belong to the other schedule, so they are disabled here.
        assertEquals("xxxxxss", days(settings));
        assertEquals("Time block 1 08:00 Time block 2 23:00", blocks(settings));
        // The level is 0 until the first block at 08:00 (510), then 35 until 23:00 (1410), then 20
        // to the end of the day (1470).
        assertEquals("0:0 510:0 510:35 1410:20 1470:20", graph(settings));

        // Sunday is deselected, and then the 23:00 block becomes 06:30 at level 25.
        Settings.tap(host, R.id.view_sunday);
        editBlock(settings, "23:00", 6, 30, 25);
        assertTrue(onTop(ScheduleFragment.class));
        // Blocks are listed sorted by time, so the edited block moves from second to first.
        assertEquals("Time block 1 06:30 Time block 2 08:00", blocks(settings));
        // 06:30 gives 6*60+30+30 = 420. The level then stays 35 from 08:00 to the end.
        assertEquals("0:0 420:0 420:25 510:35 1470:35", graph(settings));
        Settings.tapAction(host, R.id.MENU_SAVE);
        assertEquals("Monday - Friday Saturday", schedules(settings));

        reopen(settings);
        assertEquals("Monday - Friday Saturday", schedules(settings));
        openSchedule(settings, "Saturday");
        // Sunday now reads free, because no schedule holds it after the save.
        assertEquals("xxxxxs-", days(settings));
        assertEquals("Time block 1 06:30 Time block 2 08:00", blocks(settings));

        // A turn of the screen keeps an edit not yet saved.
        Settings.tap(host, R.id.view_sunday);
        // recreate builds a new activity, and every later read must use that new instance.
        settings = host.recreate();
        assertEquals("xxxxxss", days(settings));
        assertEquals("Time block 1 06:30 Time block 2 08:00", blocks(settings));
    }

    @Test
    public void aNewScheduleNeedsADayAndATimeBlockAndIsAddedAndDeleted() throws Exception {
        Given.linkedUnit();
        // An earlier session left no schedule for Sunday.
        ArrayList<VentilationScheduleLevelChange> weekday = new ArrayList<>(Arrays.asList(
                new VentilationScheduleLevelChange("07:00:00", 40), new VentilationScheduleLevelChange("22:00:00", 20)));
        // This blocks until the library reports that the schedule was set. An error completes the
        // future exceptionally, so get fails the test; after 10 seconds it times out.
        CompletableFuture<Boolean> set = new CompletableFuture<>();
        // Six days share one list of two changes, and Sunday gets an empty list, so Sunday starts
        // in no schedule.
        Given.lib().setVentilationSchedule(new VentilationSchedule(weekday, weekday, weekday, weekday, weekday, weekday,
                new ArrayList<>()), new ResultCallback() {
            @Override public void onSuccess() { set.complete(true); }
            @Override public void onError(String error) { set.completeExceptionally(new AssertionError(error)); }
        });
        set.get(10, TimeUnit.SECONDS);
        Activity settings = openSchedules();
        assertEquals("Monday - Saturday", schedules(settings));

        Settings.tap(host, R.id.view_add_schedule);
        // A new schedule starts with no day selected, and each day held by the Monday - Saturday
        // schedule is disabled.
        assertEquals("xxxxxx-", days(settings));
        Settings.tapAction(host, R.id.MENU_SAVE);
        assertEquals("Select at least one day and add at least one time block.", ShadowToast.getTextOfLatestToast());
        Settings.tap(host, R.id.view_sunday);
        // Clearing the toasts makes the next check see a toast from this second save rather than
        // the one left from the first.
        ShadowToast.reset();
        Settings.tapAction(host, R.id.MENU_SAVE);
        assertEquals("Select at least one day and add at least one time block.", ShadowToast.getTextOfLatestToast());

        // Blocks are added out of order, 09:00 first and then 06:00, to show that the list sorts
        // them.
        editBlock(settings, null, 9, 0, 30);
        editBlock(settings, null, 6, 0, 50);
        assertEquals("Time block 1 06:00 Time block 2 09:00", blocks(settings));
        Settings.row((RecyclerView) Settings.shown(settings, R.id.recycler_time_blocks), "09:00")
                .findViewById(R.id.view_time_block_item).performClick();
        host.run(500);
        Settings.tap(host, R.id.view_delete_time_block);
        assertEquals("Time block 1 06:00", blocks(settings));
        // Only 06:00 at level 50 is left, so 360+30 = 390 starts level 50, which lasts to 1470.
        assertEquals("0:0 390:0 390:50 1470:50", graph(settings));

        // The save action is looked up before the units vanish and runs while they are gone, so
        // only this one save meets an unreachable unit.
        Settings.unreachableWhile(Settings.unitsFile(), Settings.action(settings, R.id.MENU_SAVE));
        host.run(500);
        assertEquals("The schedule could not be saved: The unit cannot be reached on the local network",
                ShadowToast.getTextOfLatestToast());
        // A failed save keeps the schedule screen open with the edit, so a second save works once
        // the unit is back.
        assertTrue(onTop(ScheduleFragment.class));
        Settings.tapAction(host, R.id.MENU_SAVE);
        assertEquals("Monday - Saturday Sunday", schedules(settings));

        openSchedule(settings, "Sunday");
        Settings.tap(host, R.id.view_delete_schedule);
        // Deleting the schedule returns straight to the setup list, not to the schedule screen.
        assertTrue(onTop(VentilationSetupFragment.class));
        assertEquals("Monday - Saturday", schedules(settings));
        reopen(settings);
        assertFalse(schedules(settings).contains("Sunday"));
    }
}
