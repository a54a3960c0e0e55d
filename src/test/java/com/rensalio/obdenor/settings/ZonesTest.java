/*
 * Walks one zone through the settings: the zone list, opening a zone, the identify toggle, a
 * refused and an accepted rename, and a new icon, then checks the list again. Rows are found by
 * their text inside the RecyclerViews and clicked directly, and host runs between steps let each
 * screen settle before the next lookup.
 */
package com.rensalio.obdenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Configuring the zones from the settings: list, identify, rename, icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ZonesTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * The zone names in list order, joined with spaces.
     */
    private static String zones(Activity settings) {
        return AppHost.visibleText((View) Settings.shown(settings, R.id.recycler_zones)).replace('\n', ' ');
    }

    @Test
    public void aZoneIsIdentifiedRenamedAndGivenAnotherIcon() throws Exception {
        Given.linkedUnit();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_configure_zones);
        assertEquals("Bathroom Kitchen Bedroom Toilet", zones(settings));

        // The click goes to the item view inside the Kitchen row, which opens that zone's
        // settings.
        Settings.row((RecyclerView) Settings.shown(settings, R.id.recycler_zones), "Kitchen")
                .findViewById(R.id.view_zone_item).performClick();
        host.run(500);
        assertEquals("Name Kitchen", Settings.row(settings, R.id.view_name_preference));
        // The identify row's right image carries an animation only while identifying: the first
        // tap starts it and the second stops it.
        View identifying = Settings.shown(settings, R.id.view_identify_zone).findViewById(R.id.image_right);
        assertNull(identifying.getAnimation());
        Settings.tap(host, R.id.view_identify_zone);
        assertNotNull(identifying.getAnimation());
        Settings.tap(host, R.id.view_identify_zone);
        assertNull(identifying.getAnimation());

        // An empty name is refused by the unit and the zone keeps its name.
        Settings.edit(host, R.id.view_name_preference, " ");
        assertEquals("Name Kitchen", Settings.row(settings, R.id.view_name_preference));
        assertEquals("The zone name could not be changed: The zone needs a name", ShadowToast.getTextOfLatestToast());
        // A name that is not blank is accepted and shown at once.
        Settings.edit(host, R.id.view_name_preference, "Scullery");
        assertEquals("Name Scullery", Settings.row(settings, R.id.view_name_preference));

        Settings.tap(host, R.id.view_icon_preference);
        RecyclerView icons = Settings.shown(settings, R.id.recycler_zone_types);
        Settings.row(icons, "Dining room").findViewById(R.id.view_simple_item).performClick();
        // Picking an icon closes the picker; the wait ends only when no dialog is left and the
        // zone screen is back, recognised by its Identify zone text.
        host.runUntil("the zone again", () -> Settings.dialog() == null
                && AppHost.visibleText(settings).contains("Identify zone"));
        ImageView icon = Settings.shown(settings, R.id.view_icon_preference).findViewById(R.id.image);
        // The icon row's image must have been built from the large dining-room drawable.
        assertEquals(R.drawable.ic_zone_dining_large, shadowOf(icon.getDrawable()).getCreatedFromResId());

        settings.onBackPressed();
        host.run(500);
        // Back on the list, the renamed zone keeps its place as the second entry.
        assertEquals("Bathroom Scullery Bedroom Toilet", zones(settings));
    }
}
