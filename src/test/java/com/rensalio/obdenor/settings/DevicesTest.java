/*
 * Exercises the devices list in Settings: switching the active unit, adding another unit through
 * the device search, unlinking units by swiping and confirming, and unlinking the last unit. Each
 * test seeds units with Given and drives the screens through the shared Settings helpers, which
 * open settings, tap rows and action items, find shown views, find rows by text, swipe and answer
 * dialogs. Settings.unlinkedElsewhere removes a link without the screen knowing, which is how the
 * failure paths are reached. A 360 by 900 dp screen is configured for every test.
 */
package com.rensalio.obdenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The active unit, adding another unit, unlinking units. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class DevicesTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * A unit counts as active when the image on the right of its row is visible; the assertions
     * check both rows so that only one carries the mark.
     */
    private static boolean checked(RecyclerView list, String unit) {
        return Settings.row(list, unit).findViewById(R.id.image_right).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theTappedUnitBecomesActiveUnlessItIsNoLongerLinked() throws Exception {
        Given.units(Settings.twoUnits().toString());
        Given.linkedUnits();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_device_preference);
        RecyclerView list = Settings.shown(settings, R.id.recycler_devices);
        assertEquals("Ventilation unit\nAttic unit", AppHost.visibleText(list));
        assertTrue(checked(list, "Ventilation unit") && !checked(list, "Attic unit"));

        Settings.row(list, "Attic unit").findViewById(R.id.view_simple_item).performClick();
        host.run(500);
        assertTrue(checked(list, "Attic unit") && !checked(list, "Ventilation unit"));
        // The tap changes the library's linked device, not just the check mark.
        assertEquals("Attic unit", Given.lib().getLinkedDevice().getInformation());

        // The library's first linked device is unlinked behind the list, so tapping Ventilation
        // unit fails: the mark stays on Attic unit and a toast reports it.
        Settings.unlinkedElsewhere(Given.lib().getLinkedDevices().get(0));
        Settings.row(list, "Ventilation unit").findViewById(R.id.view_simple_item).performClick();
        host.run(500);
        assertTrue(checked(list, "Attic unit") && !checked(list, "Ventilation unit"));
        assertEquals("The device could not be selected.", ShadowToast.getTextOfLatestToast());

        settings.onBackPressed();
        host.run(500);
        // Back on the settings page, the devices row shows the active unit's name after its label.
        assertEquals("Devices Attic unit", Settings.row(settings, R.id.view_device_preference));
    }

    @Test
    public void anotherUnitIsAddedThroughTheDeviceSearchAndTheListComesBackWithIt() throws Exception {
        Given.units(Settings.twoUnits().toString());
        Given.linkedUnit();
        Given.internet(true);
        Settings.open(host);
        Settings.tap(host, R.id.view_device_preference);
        // Adding from the devices list goes through the device search, where the new unit is
        // picked by its warranty number.
        Settings.tap(host, R.id.button_add);
        host.runUntil("the units found", () -> host.current() instanceof SearchDeviceActivity
                && AppHost.visibleText(host.current()).contains("2718281"));
        RecyclerView found = Settings.shown(host.current(), R.id.recycler_view_devices);
        Settings.row(found, "2718281").findViewById(R.id.view_simple_item).performClick();
        host.runUntil("the unit added", () -> host.current() instanceof AddDeviceActivity
                && AppHost.visibleText(host.current()).contains("Device added"));

        // Back from the result returns to settings, and the devices list then includes the added
        // unit.
        host.current().onBackPressed();
        host.runUntil("the list with the added unit", () -> host.current() instanceof SettingsActivity
                && AppHost.visibleText(host.current()).contains("Attic unit"));
        Activity settings = host.current(SettingsActivity.class);
        assertEquals("Ventilation unit\nAttic unit", AppHost.visibleText((View) Settings.shown(settings, R.id.recycler_devices)));
    }

    @Test
    public void unitsAreUnlinkedBySwipingAndConfirmingAndAFailedUnlinkPutsTheRowBack() throws Exception {
        Given.units(Settings.twoUnits().toString());
        Given.linkedUnits();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_device_preference);
        Settings.tapAction(host, R.id.MENU_EDIT);
        RecyclerView list = Settings.shown(settings, R.id.recycler_devices);
        settings.onBackPressed();
        // The title still reads Unlink devices after back, so back does not leave edit mode here.
        assertEquals("Unlink devices", AppHost.visibleText((View) Settings.shown(settings, R.id.text_title)));

        Settings.swipeLeft(host, list, Settings.row(list, "Attic unit"));
        assertEquals("Unlink device Do you really want to unlink this device from your account? Unlink Cancel",
                Settings.dialogText());
        Settings.tapInDialog(host, R.id.button_positive);
        // A confirmed row stays in the list while editing; the change shows once Done is tapped.
        assertEquals("Ventilation unit\nAttic unit", AppHost.visibleText(list));

        // The second linked device is unlinked behind the list before the next swipe, so this
        // unlink attempt fails.
        Settings.unlinkedElsewhere(Given.lib().getLinkedDevices().get(1));
        Settings.swipeLeft(host, list, Settings.row(list, "Attic unit"));
        Settings.tapInDialog(host, R.id.button_negative);
        // The failure is reported by a toast, and the swiped row returns to the list.
        assertEquals("This unit is not linked to your account", ShadowToast.getTextOfLatestToast());
        assertEquals("Ventilation unit\nAttic unit", AppHost.visibleText(list));

        Settings.tapAction(host, R.id.MENU_DONE);
        // After Done only Ventilation unit remains, so the Attic unit is gone from the list.
        assertEquals("Ventilation unit", AppHost.visibleText((View) Settings.shown(settings, R.id.recycler_devices)));
    }

    @Test
    public void unlinkingTheLastUnitLeadsToTheDeviceSearch() throws Exception {
        Given.linkedUnit();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_device_preference);
        Settings.tapAction(host, R.id.MENU_EDIT);
        RecyclerView list = Settings.shown(settings, R.id.recycler_devices);
        Settings.swipeLeft(host, list, Settings.row(list, "Ventilation unit"));
        // The unlink's last-unit dialog and the menu's report of no linked units both lead on.
        Settings.tapInDialog(host, R.id.button_negative);
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        // The search is the root of its task, so no settings or dashboard screen remains beneath
        // it for back to return to.
        assertTrue(((SearchDeviceActivity) host.current()).isTaskRoot());
    }
}
