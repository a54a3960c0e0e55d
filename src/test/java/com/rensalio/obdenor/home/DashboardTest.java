/*
 * Robolectric tests that drive the home dashboard as a user would, through the AppHost rule and
 * the Home helpers. Each test seeds the unit data, launches the app to HomeActivity, then clicks,
 * drags and advances the app's clock with host.run before reading the visible text back. Calling
 * Home.units in the middle of a test replaces the seeded data, so the next pull or save runs
 * against it, including the cloud errors. zoneIds asks the library directly which zone order was
 * saved. drawnPixels turns the chart's drawing into a pixel count.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.obdenor.rensonlib.Dashboard;
import com.obdenor.rensonlib.DashboardCallback;
import com.obdenor.rensonlib.HostReachabilityStatus;
import com.obdenor.rensonlib.Zone;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, switching units from the title, reordering the zones. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Each test gets its own AppHost, and every helper takes it, because host.run is what lets
     * delayed callbacks and animations in the app happen.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void showsTheAirOfTheLinkedUnit() throws Exception {
        // Bathroom humidity 70 is the moderate level, so the dashboard shows a fresher-air warning
        // and a tip for the bathroom.
        HomeActivity home = Home.dashboard(host, "", 70);
        String shown = AppHost.visibleText(home);
        assertTrue(shown, shown.startsWith("Attic unit\n"));
        assertTrue(shown, shown.contains("The air in Bathroom could be fresher.\n"));
        assertTrue(shown, shown.contains("Read how to keep the Humidity in Bathroom down."));
        assertFalse("one unit: no unit to switch to", home.findViewById(R.id.text_title).isClickable());

        // the day's airflow is drawn: a point every 10 minutes, filled under the curve
        LineChart chart = home.findViewById(R.id.chart_dashboard_flow);
        // A day at one point every 10 minutes is 24 * 6 = 144 intervals, so 145 points counting
        // both ends.
        assertEquals(145, chart.getLineData().getDataSetByIndex(0).getEntryCount());
        // drawnPixels counts every non-transparent pixel, so the fill must cover more than a tenth
        // of the chart: for an 800 x 400 chart, more than 32,000 pixels.
        assertTrue("the flow is drawn", drawnPixels(chart) > chart.getWidth() * chart.getHeight() / 10);

        // the trigger of the moderate bathroom opens on a tap, and a second one shows its history
        ViewGroup triggers = home.findViewById(R.id.layout_screen_triggers);
        // Only the bathroom is moderate, since the bedroom and kitchen air is good, so exactly one
        // trigger is listed.
        assertEquals(1, triggers.getChildCount());
        View trigger = triggers.getChildAt(0).findViewById(R.id.view_click);
        // The first tap only opens the trigger, and the 500 ms run lets it settle before its name
        // is read. The second tap on the same view opens the zone's history.
        trigger.performClick();
        host.run(500);
        assertEquals("Bathroom", ((TextView) triggers.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        trigger.performClick();
        // runUntil waits for the ZonesActivity to be current. The extra 2000 ms lets its history
        // load before the text is read.
        host.runUntil("the zone", () -> host.current() instanceof ZonesActivity);
        host.run(2000);
        shown = AppHost.visibleText(host.current());
        // The history repeats the seeded 70% and shows the level the app gives it.
        assertTrue(shown, shown.contains("Close\nDay\nWeek\nHumidity\nRelative humidity\n70%\nHumid\n"));

        // back on the dashboard, the zones panel lists the zones
        host.current().onBackPressed();
        host.run(500);
        host.current().onBackPressed();
        host.run(1500);
        RecyclerView rows = Home.zoneRows(host, (HomeActivity) host.current());
        assertEquals("Home\nBathroom\nBedroom", AppHost.visibleText(rows));
    }

    @Test
    public void pullingRefreshesAndErrorsAreTold() throws Exception {
        HomeActivity home = Home.dashboard(host, "", 70);
        // The pull starts on the parent of the framelayout, the view that handles the pull-down
        // gesture.
        View pullable = (View) home.findViewById(R.id.framelayout).getParent();

        // Reseeding at humidity 50, the good level, lets the refreshed text show that the pull
        // fetched new data.
        Home.units("", 50, "");
        pull(home, pullable);
        assertTrue(AppHost.visibleText(home).contains("The air in your home is fresh.\n"));

        // The third format argument adds a top-level cloud setting. With "unreachable" the
        // dashboard reports no internet, and its chart shows "No data".
        Home.units("", 50, ", \"cloud\": \"unreachable\"");
        pull(home, pullable);
        String shown = AppHost.visibleText(home);
        assertTrue(shown, shown.contains("No internet connection. Pull down to try again.\n"));
        assertTrue(shown, shown.endsWith("No data"));

        // With "failing" the cloud answers with an error, which is told as a server problem.
        Home.units("", 50, ", \"cloud\": \"failing\"");
        pull(home, pullable);
        assertTrue(AppHost.visibleText(home).contains("Something went wrong on the server. Please try again later.\n"));
    }

    @Test
    public void switchesUnitsFromTheTitle() throws Exception {
        Home.units("", 70, "");
        // linkedUnits links both seeded units, A1 and B2, which is what makes the title clickable.
        Given.linkedUnits();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.run(1500);
        HomeActivity home = (HomeActivity) host.current();
        TextView title = home.findViewById(R.id.text_title);
        assertTrue(title.isClickable());
        // Index 2 of the compound drawables (left, top, right, bottom) is the one drawn right of
        // the title text.
        assertNotNull("the drop-down arrow", title.getCompoundDrawables()[2]);

        title.performClick();
        host.run(500);
        View popup = null;
        // The unit list opens in a popup window outside the activity's view tree, so it is looked
        // up among the window manager's root views by name. If several match, the last one wins.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (name.startsWith("PopupWindow")) popup = WindowManagerGlobal.getInstance().getRootView(name);
        }
        assertEquals("Attic unit\nCellar unit", AppHost.visibleText(popup));
        // Picking the cellar unit reloads the dashboard for B2, which has good air and only the
        // Home and Office zones.
        Home.withText(popup, "Cellar unit").get(0).performClick();
        host.run(2000);
        String shown = AppHost.visibleText(home);
        assertTrue(shown, shown.startsWith("Cellar unit\n"));
        assertTrue(shown, shown.contains("The air in your home is fresh.\nHide\nHow does the air in your home feel today?\n"));
        assertEquals("Home\nOffice", AppHost.visibleText(Home.zoneRows(host, home)));
    }

    @Test
    public void reordersTheZonesByDragging() throws Exception {
        HomeActivity home = Home.dashboard(host, "", 70);
        RecyclerView rows = Home.zoneRows(host, home);
        View panel = (View) rows.getParent();
        // the house zone stays first: a long press on it starts no reordering
        assertFalse(rows.getChildAt(0).performLongClick());
        assertTrue(AppHost.visibleText(panel).startsWith("Zones\nHome\n"));

        // Moving row 1 (Bathroom) below Bedroom puts the panel in reorder mode, with its hint and
        // Done button.
        move(home, rows, 1);
        assertEquals("Drag the zones into the order you like.\nDone\nHome\nBedroom\nBathroom", AppHost.visibleText(panel));
        home.findViewById(R.id.button_done).performClick();
        host.run(1000);
        // The library's order now has zone id 2 before id 1, so the order was saved and not only
        // redrawn.
        assertEquals("[0, 2, 1, 3]", zoneIds());

        // With the cloud unreachable, the same move can't be saved, and a toast tells the user.
        Home.units("", 70, ", \"cloud\": \"unreachable\"");
        move(home, rows, 1);
        home.findViewById(R.id.button_done).performClick();
        host.run(1000);
        assertEquals("The order of the zones could not be changed.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Long-presses the row, lifts, then drags it just past the next row (not to the list's edge,
     * where the drag would scroll the list on every frame).
     */
    private void move(HomeActivity home, RecyclerView rows, int row) {
        View zone = rows.getChildAt(row);
        float[] centre = Home.centre(zone);
        View window = home.getWindow().getDecorView();
        // The down and up events at the row's centre bracket the long press. The 500 ms run then
        // lets reorder mode start before the drag.
        Home.touch(window, android.view.MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        zone.performLongClick();
        Home.touch(window, android.view.MotionEvent.ACTION_UP, centre[0], centre[1]);
        host.run(500);
        // Starting at the row's centre, a move of 1.125 row heights ends 0.625 of a height into
        // the next row, just past its centre. For a 96 px row that is 108 px down.
        Home.drag(host, home, centre[0], centre[1], 0, zone.getHeight() * 1.125f);
    }

    private void pull(HomeActivity home, View pullable) {
        int[] top = new int[2];
        pullable.getLocationInWindow(top);
        // The finger goes down 20 px below the pullable view's top edge, in the window, and is
        // dragged 250 px straight down.
        Home.drag(host, home, pullable.getWidth() / 2f, top[1] + 20, 0, 250);
        // The 1000 ms run lets the refresh finish before the text is checked.
        host.run(1000);
    }

    private static String zoneIds() throws Exception {
        // The callback is bridged to a future. An error fails it with the library's message, and
        // get gives up after 10 seconds with a TimeoutException.
        CompletableFuture<Dashboard> dashboard = new CompletableFuture<>();
        Given.lib().getDashboard(new DashboardCallback() {
            @Override public void onSuccess(Dashboard value) { dashboard.complete(value); }
            @Override public void onError(String error, HostReachabilityStatus status) { dashboard.completeExceptionally(new AssertionError(error)); }
        });
        List<String> ids = new ArrayList<>();
        // getZone gives each zone's id, so the result reads like "[0, 2, 1, 3]".
        for (Zone zone : dashboard.get(10, TimeUnit.SECONDS).getZones()) ids.add(zone.getZone());
        return ids.toString();
    }

    private static int drawnPixels(View view) {
        // The view is drawn into an ARGB_8888 bitmap, which starts fully transparent (all zeros).
        // Any pixel that is not 0 was therefore painted.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int drawn = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) drawn++;
            }
        }
        return drawn;
    }
}
