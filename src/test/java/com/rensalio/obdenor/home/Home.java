package com.rensalio.obdenor.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

/** The screens of the home jobs, reached as a user reaches them, and the gestures on them. */
final class Home {

    /**
     * Unit A1 with a house zone and three rooms whose air is steady: the bathroom's humidity is
     * given (50 good, 70 moderate, 90 poor), the bedroom and kitchen are good. %1$s adds unit
     * settings, %3$s top-level settings. Unit B2 is online on the same network.
     */
    private static final String UNITS = "{\"accounts\": [{\"email\": \"" + Given.EMAIL + "\", \"password\": \"" + Given.PASSWORD + "\"}],"
            + " \"networks\": [{\"ssid\": \"Home\", \"security\": \"OPEN\", \"signal\": 80}],"
            + " \"units\": [{\"serial\": \"A1\", \"name\": \"Attic unit\", \"ssid\": \"Home\", %1$s \"zones\": ["
            + "{\"id\": \"0\", \"name\": \"Home\", \"type\": \"HOUSE\", \"sensors\": []},"
            + "{\"id\": \"1\", \"name\": \"Bathroom\", \"type\": \"BATHROOM\", \"sensors\": [\"H2O\"], \"air\": {\"H2O\": %2$d}},"
            + "{\"id\": \"2\", \"name\": \"Bedroom\", \"type\": \"BEDROOM\", \"sensors\": [\"CO2\"], \"air\": {\"CO2\": 600}},"
            + "{\"id\": \"3\", \"name\": \"Kitchen\", \"type\": \"KITCHEN\", \"sensors\": [\"VOC\"], \"air\": {\"VOC\": 100}}]},"
            + " {\"serial\": \"B2\", \"name\": \"Cellar unit\", \"ssid\": \"Home\", \"zones\": ["
            + "{\"id\": \"0\", \"name\": \"Home\", \"type\": \"HOUSE\", \"sensors\": []},"
            + "{\"id\": \"1\", \"name\": \"Office\", \"type\": \"OFFICE\", \"sensors\": [\"CO2\"], \"air\": {\"CO2\": 500}}]}]%3$s}";

    private Home() {
    }

    static String json(String unitSettings, int bathroomHumidity, String settings) {
        return String.format(UNITS, unitSettings, bathroomHumidity, settings);
    }

    static void units(String unitSettings, int bathroomHumidity, String settings) throws Exception {
        Given.units(json(unitSettings, bathroomHumidity, settings));
    }

    /** Unit A1 is no longer on the network. */
    static void unitGone() throws Exception {
        Given.units(json("", 70, "").replace("\"serial\": \"A1\"", "\"serial\": \"A9\""));
    }

    /** Logged in with unit A1 linked and selected, started from the launcher on its dashboard. */
    static HomeActivity dashboard(AppHost host, String unitSettings, int bathroomHumidity) throws Exception {
        units(unitSettings, bathroomHumidity, "");
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.run(1500);
        return (HomeActivity) host.current();
    }

    /** Expands the dashboard's zones panel and returns its rows. */
    static RecyclerView zoneRows(AppHost host, HomeActivity home) {
        home.findViewById(R.id.view_header).performClick();
        host.run(1000);
        return home.findViewById(R.id.recycler_zones);
    }

    /** Opens the zone of the given row of the dashboard's zones panel. */
    static ZonesActivity zone(AppHost host, HomeActivity home, int row) {
        zoneRows(host, home).getChildAt(row).performClick();
        host.runUntil("the zones", () -> host.current() instanceof ZonesActivity);
        host.run(2000);
        return (ZonesActivity) host.current();
    }

    /** The zone page in view. */
    static View page(ZonesActivity zones) {
        ViewGroup pager = zones.findViewById(R.id.pager_zones);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no zone page in view");
    }

    /** A finger put down at (x, y) of the window, moved by (dx, dy) in steps and lifted. */
    static void drag(AppHost host, Activity activity, float x, float y, float dx, float dy) {
        View window = activity.getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        host.run(20);
        for (int step = 1; step <= 10; step++) {
            touch(window, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
            host.run(20);
        }
        touch(window, MotionEvent.ACTION_UP, x + dx, y + dy);
        host.run(1000);
    }

    static void touch(View window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The centre of the view, in window coordinates. */
    static float[] centre(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new float[] {location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    /** The text of the dialog shown last. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return AppHost.visibleText(dialog.getWindow().getDecorView());
    }

    /** What the library logged so far. */
    static String libraryLog() throws Exception {
        StringBuilder log = new StringBuilder();
        for (String file : Given.lib().getLogFilenames()) {
            log.append(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        }
        return log.toString();
    }

    /** The views under the root that show the text. */
    static ArrayList<View> withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
