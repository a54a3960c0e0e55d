/*
 * Robolectric tests for changing a zone's ventilation profile. The test opens the bathroom zone
 * from the dashboard and opens the profile screen from the page's toolbar menu. It picks profiles
 * and confirms, then checks the menu title and asks the library for the saved zone. topmostRow
 * draws a graph into a bitmap and finds its highest dark row, which is how the curves of the three
 * profiles are compared. The error test removes the unit before confirming, and the screen must
 * stay open with a toast.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.obdenor.rensonlib.HostReachabilityStatus;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.Zone;
import com.obdenor.rensonlib.ZoneCallback;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing a zone's ventilation profile, with its graphs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void changesTheProfileOfAZone() throws Exception {
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 1);
        Toolbar toolbar = Home.page(zones).findViewById(R.id.toolbar);
        // The profile screen opens through the toolbar's menu action, just as a tap on the menu
        // item would.
        toolbar.getMenu().performIdentifierAction(R.id.ACTION_PROFILE, 0);
        host.run(1500);
        assertTrue(AppHost.visibleText(zones).endsWith("Close\nVentilation profile\nOK\nEco\nHealth\nIntense\n"
                + "Health balances air quality and energy use."));

        // the chosen profile's curve is drawn in black: eco ventilates least, intense most
        View ventilation = zones.findViewById(R.id.view_ventilation_graph);
        // Colour 0 makes topmostRow accept any painted pixel, so a result of 0 or more means the
        // pollution graph drew something.
        assertTrue("the pollution graph is drawn", topmostRow(zones.findViewById(R.id.view_pollution_graph), 0) >= 0);
        // Rows count down from the top, so a smaller row means a higher curve and more
        // ventilation. That is why intense must be less than health, which must be less than eco.
        int health = topmostRow(ventilation, Color.BLACK);
        RecyclerView profiles = zones.findViewById(R.id.recycler_profiles);
        // The rows follow the shown order, Eco, Health, Intense, so child 2 is Intense and child 0
        // is Eco.
        profiles.getChildAt(2).performClick();
        // A short run is enough for the graph to redraw the newly picked curve before it is
        // sampled.
        host.run(100);
        int intense = topmostRow(ventilation, Color.BLACK);
        profiles.getChildAt(0).performClick();
        host.run(100);
        int eco = topmostRow(ventilation, Color.BLACK);
        assertTrue(intense + " < " + health + " < " + eco, intense < health && health < eco);
        assertTrue(AppHost.visibleText(zones).endsWith("\nEco ventilates just enough to keep the air healthy and saves energy."));

        zones.findViewById(R.id.button_confirm).performClick();
        host.run(1500);
        assertEquals("Eco", toolbar.getMenu().findItem(R.id.ACTION_PROFILE).getTitle().toString());
        // Reading the zone back from the library shows that the profile was sent to the unit and
        // not only shown.
        assertEquals(ProfileType.ECO, zone("1").getVentilationLevel());
    }

    @Test
    public void anErrorIsTold() throws Exception {
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 1);
        ((Toolbar) Home.page(zones).findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ACTION_PROFILE, 0);
        host.run(1500);
        // Renaming A1 to A9 in the seeded data takes the unit off the network before the confirm
        // is pressed.
        Home.unitGone();
        zones.findViewById(R.id.button_confirm).performClick();
        host.run(1000);
        assertEquals("The unit cannot be reached on the local network", ShadowToast.getTextOfLatestToast());
        // After the failure the profile screen is still shown, so the user can try again.
        assertTrue(AppHost.visibleText(zones).contains("\nVentilation profile\n"));
    }

    /** The top row of the view's drawing with a dark pixel (or, with colour 0, any pixel), or -1. */
    private static int topmostRow(View view, int colour) {
        // The view is drawn into a fresh transparent bitmap, so unpainted pixels stay 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Dark means nearly opaque and near black: alpha above 200 and each channel below
                // 90. So 0xFF303030 counts, but 0x80000000 (alpha 128) does not.
                boolean dark = Color.alpha(pixel) > 200 && Color.red(pixel) < 90 && Color.green(pixel) < 90 && Color.blue(pixel) < 90;
                // The scan runs row by row from the top, so the first hit is the topmost row.
                if (colour == 0 ? pixel != 0 : dark) return y;
            }
        }
        return -1;
    }

    private static Zone zone(String id) throws Exception {
        CompletableFuture<Zone> zone = new CompletableFuture<>();
        // The library's callback is bridged to a future. An error fails it with the message, and
        // the wait is capped at 10 seconds.
        Given.lib().getZone(id, new ZoneCallback() {
            @Override public void onSuccess(Zone value) { zone.complete(value); }
            @Override public void onError(String error, HostReachabilityStatus status) { zone.completeExceptionally(new AssertionError(error)); }
        });
        return zone.get(10, TimeUnit.SECONDS);
    }
}
