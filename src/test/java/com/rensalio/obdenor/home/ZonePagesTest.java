/*
 * Robolectric tests for the zone pages. The test opens a zone from the dashboard's panel and
 * swipes the pager both ways, reading the page in view through Home.page. The sensor info dialog's
 * scale is checked colour by colour against DataMappingUtils. The last test removes the unit from
 * the seeded data and waits for the library to notice, which must take away the profile menu and
 * manual mode.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.obdenor.rensonlib.PollutionLevel;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;
import com.rensalio.obdenor.util.DataMappingUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The zone pages: endless paging, the sensors, the sensor info with its scale. */
@RunWith(RobolectricTestRunner.class)
public class ZonePagesTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void pagesGoRoundTheZonesWithTheirSensors() throws Exception {
        // Row 3 of the zones panel is the kitchen, the last zone.
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 3);
        assertEquals("Kitchen\nGood air quality\nDetails\nLast measurement less than a minute ago\n"
                + "VOC\nVolatile organic compounds\n100ppm\nGood\nVentilation\nAirflow\n20%", shownPage(zones));

        // Swiping on from the last zone wraps to the first, the house zone, so the paging is
        // endless.
        swipe(zones, -1);
        assertTrue(shownPage(zones).startsWith("Home\nGood air quality\n"));
        swipe(zones, -1);
        // The bathroom's moderate humidity of 70 comes with a tip and an airflow of 52%.
        assertEquals("Bathroom\nHumidity is rising\nDetails\nHide\nRead how to keep the Humidity in Bathroom down.\n"
                + "Last measurement less than a minute ago\nHumidity\nRelative humidity\n70%\nModerate\nVentilation\nAirflow\n52%",
                shownPage(zones));
        // Two swipes back from the bathroom pass the house zone and wrap to the kitchen, so paging
        // is endless in this direction too.
        swipe(zones, 1);
        swipe(zones, 1);
        assertTrue(shownPage(zones).startsWith("Kitchen\n"));
    }

    @Test
    public void aSensorTypeExplainsItsScale() throws Exception {
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 1);
        RecyclerView sensors = Home.page(zones).findViewById(R.id.recycler_sensors);
        sensors.getChildAt(0).findViewById(R.id.image_sensor_type).performClick();
        host.run(1000);
        assertEquals("Humidity\nThe relative humidity of the room. Too much humidity causes condensation and mould.\nOK",
                Home.dialogText());

        // 0-30 dry, 30-60 good, 60-80 humid, 80-100 very humid, coloured by their level
        View scale = ShadowDialog.getLatestDialog().findViewById(R.id.sensor_colored_bar_view);
        Bitmap bitmap = Bitmap.createBitmap(scale.getWidth(), scale.getHeight(), Bitmap.Config.ARGB_8888);
        scale.draw(new Canvas(bitmap));
        // The sample row is 25 dp above the dialog bar's bottom, turned into pixels by the display
        // density: at density 2 it is 50 px up.
        int y = scale.getHeight() - Math.round(25 * scale.getResources().getDisplayMetrics().density);
        PollutionLevel[] levels = {PollutionLevel.MEDIUM, PollutionLevel.NORMAL, PollutionLevel.MEDIUM, PollutionLevel.HIGH};
        // The fractions sample the middle of each band: 15 falls in 0-30, 45 in 30-60, 70 in 60-80
        // and 90 in 80-100.
        float[] at = {0.15f, 0.45f, 0.7f, 0.9f};
        for (int i = 0; i < levels.length; i++) {
            // Each sampled pixel must equal exactly the colour the app maps that pollution level
            // to.
            assertEquals("at " + at[i], DataMappingUtils.getColorForPollutionLevel(zones, levels[i]),
                    bitmap.getPixel(Math.round(at[i] * bitmap.getWidth()), y));
        }
    }

    @Test
    public void anUnavailableUnitTakesAwayManualModeAndProfile() throws Exception {
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 1);
        View page = Home.page(zones);
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // Health is the profile the seeded unit starts with, shown as the menu item's title.
        assertEquals("Health", toolbar.getMenu().findItem(R.id.ACTION_PROFILE).getTitle().toString());
        assertTrue(page.findViewById(R.id.image_manual_mode).isEnabled());

        // the unit leaves the network
        // the library checks every 3 s of real time, which takes up to a minute of the app's clock here
        Home.unitGone();
        // The loop polls every 100 ms and stops as soon as the menu is empty, or after 60,000 ms
        // of the app's clock.
        for (int waited = 0; waited < 60_000 && toolbar.getMenu().size() > 0; waited += 100) host.run(100);
        assertEquals(0, toolbar.getMenu().size());
        assertFalse(page.findViewById(R.id.image_manual_mode).isEnabled());
    }

    /** Swipes the pager one page on (-1) or back (1), and draws the frame that settles it. */
    private void swipe(ZonesActivity zones, int direction) {
        View pager = zones.findViewById(R.id.pager_zones);
        float[] centre = Home.centre(pager);
        // The finger starts 130 px on one side of the centre and ends 130 px on the other. For -1
        // it moves from centre + 130 to centre - 130, a 260 px swipe to the left.
        Home.drag(host, zones, centre[0] - direction * 130, centre[1], direction * 260, 0);
        pager.computeScroll();
        host.run(1000);
    }

    private static String shownPage(ZonesActivity zones) {
        return AppHost.visibleText(Home.page(zones));
    }
}
