/*
 * Walks a logged-in user from launch, through finding and adding a unit, to the zone
 * personalisation screen, and then exercises that screen. The personalize helper holds the shared
 * path and can swap the units file between adding and continuing, which lets the second test face
 * a unit that has gone away. The rename and name helpers act on the open zone details. The first
 * test checks the zone list, the identify animation, renaming with empty-name fallbacks, picking
 * an icon and finishing to the dashboard; the second checks the skip offered when the unit is
 * unavailable.
 */
package com.rensalio.obdenor.personalize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.Screen;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragment;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.personalize.PersonalizeActivity;
import com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragment;
import com.rensalio.obdenor.feature.personalize.zoneicon.PersonalizeZoneIconFragment;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personalise the zones of the unit just added. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizeTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * From the start: the unit is found and added, and the user continues to the zones; the units
     * file, if given, takes over as the result shows (before the availability monitor starts).
     */
    private Activity personalize(String unitsAfterAdding) throws Exception {
        Given.loggedIn();
        Given.internet(true);
        host.launch();
        host.runUntil("the found unit", () -> Screen.top(host.current()) instanceof MultipleDevicesFragment);
        // The found unit is tapped by its warranty number, the text its row shows.
        host.tap("3141592");
        host.runUntil("added", () -> host.current() instanceof AddDeviceActivity
                && Screen.top(host.current()) instanceof AddDeviceResultFragment);
        // A null argument keeps the units used for adding in place for the zones screen as well.
        if (unitsAfterAdding != null) Given.units(unitsAfterAdding);
        host.current().findViewById(R.id.button_continue).performClick();
        host.runUntil("the zones", () -> host.current() instanceof PersonalizeActivity);
        return host.current();
    }

    private void rename(Activity zones, String name) {
        // Tapping the read-only row opens the editable field; IME_ACTION_DONE then commits the
        // text as the keyboard's done key would, and the one-second run lets the new value show.
        zones.findViewById(R.id.layout_non_editable).performClick();
        TextView field = zones.findViewById(R.id.field_value);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.run(1000);
    }

    private String name(Activity zones) {
        // Reads the value shown in the zone's name row, not the text of the field used for
        // editing.
        return ((TextView) zones.findViewById(R.id.view_name_preference).findViewById(R.id.text_value)).getText().toString();
    }

    @Test
    public void nameIdentifyAndIconOfAZoneThenFinish() throws Exception {
        Activity zones = personalize(null);
        host.runUntil("the zone list", () -> AppHost.visibleText(zones).contains("Kitchen"));
        String list = AppHost.visibleText(zones);
        // The title and hint come first, then the zones in this order; passing the list as the
        // message prints the whole text on failure.
        assertTrue(list, list.startsWith("Personalize zones\nGive every zone a name and an icon.\nBathroom\nKitchen\nBedroom\n"));
        // The Home zone is not offered for personalising, and Finish setup is the last text on the
        // screen.
        assertTrue(list, list.endsWith("Finish setup") && !list.contains("Home"));
        host.tap("Kitchen");
        host.runUntil("the zone", () -> Screen.top(zones) instanceof PersonalizeZoneDetailsFragment);
        host.run(500);
        assertEquals("Kitchen", name(zones));

        // The fan view is taken before the clicks: identifying sets an animation on it, and a
        // second click clears it.
        View fan = zones.findViewById(R.id.image_boost);
        zones.findViewById(R.id.view_identify_zone).performClick();
        host.run(1000);
        assertNotNull("the fan turns while the zone is identified", fan.getAnimation());
        zones.findViewById(R.id.view_identify_zone).performClick();
        host.run(1000);
        assertNull(fan.getAnimation());

        rename(zones, "Cooking corner");
        assertEquals("Cooking corner", name(zones));
        rename(zones, "");
        assertEquals("an empty name falls back to the zone type", "Kitchen", name(zones));

        zones.findViewById(R.id.view_icon_preference).performClick();
        host.runUntil("the icons", () -> Screen.top(zones) instanceof PersonalizeZoneIconFragment);
        host.tap("Bathroom");
        host.runUntil("the zone with its new icon", () -> Screen.top(zones) instanceof PersonalizeZoneDetailsFragment);
        // After the Bathroom icon is picked, an empty name no longer gives Kitchen as it did
        // before, so the fallback follows the chosen icon.
        rename(zones, "");
        assertEquals("an empty name falls back to the icon", "Bathroom", name(zones));

        zones.onBackPressed();
        // Back returns to the list, where the former Kitchen row now reads Bathroom, between the
        // real Bathroom and Bedroom.
        host.runUntil("the renamed zone in the list", () -> AppHost.visibleText(zones).contains("Bathroom\nBathroom\nBedroom"));
        zones.findViewById(R.id.button_finish).performClick();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
    }

    @Test
    public void skipWhileTheUnitIsUnavailable() throws Exception {
        // This units file holds an account but no units, so once the result has shown, the unit is
        // gone and the zones screen finds it unavailable.
        Activity zones = personalize("{\"accounts\": [{\"email\": \"an.peeters@example.com\", \"password\": \"Fresh-air-2024\"}]}");
        // Only the top fragment's text is compared, so nothing else on the screen affects the
        // match.
        host.runUntil("the skip", () -> AppHost.visibleText(Screen.top(zones).getView()).equals(
                "The device is not connected. You can personalize the zones later.\nSkip"));
        // The skip uses the finish button's id and leads to the dashboard in the same way.
        zones.findViewById(R.id.button_finish).performClick();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
    }
}
