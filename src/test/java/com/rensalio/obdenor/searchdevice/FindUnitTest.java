/*
 * Tests the device search that a logged-in user without a linked unit lands on: one unit found by
 * default, several units to pick from, no units with the troubleshooting reasons and a retry, and
 * units that appear between attempts. The units seen by the search are set through Given.units
 * from the constants below, which share one account fragment, and the file can be replaced
 * mid-test to change what the next attempt finds. search() launches the app and returns the
 * SearchDeviceActivity, and each test reads its progress from the top fragment via Screen.top.
 */
package com.rensalio.obdenor.searchdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.Screen;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.search.SearchFragment;
import com.rensalio.rensonshared.model.bundler.DiscoveredDeviceInfoBundler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find a unit on the network, from the start of a logged-in user without one. */
@RunWith(RobolectricTestRunner.class)
public class FindUnitTest {

    /**
     * A bare JSON member without braces, so it can be spliced into both complete units files
     * below.
     */
    static final String ACCOUNT = "\"accounts\": [{\"email\": \"an.peeters@example.com\", \"password\": \"Fresh-air-2024\"}]";
    static final String NO_UNIT = "{" + ACCOUNT + "}";
    /**
     * Two cabled units told apart by their warranty numbers, 1001 and 2002, which are the texts
     * the list shows and the test taps.
     */
    static final String TWO_UNITS = "{" + ACCOUNT + ", \"units\": [{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true},"
            + " {\"serial\": \"S2\", \"warranty\": \"2002\", \"cable\": true}]}";

    @Rule
    public final AppHost host = new AppHost();

    private Activity search() {
        host.launch();
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        return host.current();
    }

    @Test
    public void oneUnitIsFound() throws Exception {
        // Given.units is not called here, so the single unit found is whatever the default setup
        // provides.
        Given.loggedIn();
        Activity search = search();
        // The searching text is checked as soon as the activity appears, before a result replaces
        // it.
        assertTrue(AppHost.visibleText(search), AppHost.visibleText(search).contains("Searching for devices on your network"));
        host.runUntil("the found unit", () -> Screen.top(search) instanceof MultipleDevicesFragment);
        String shown = AppHost.visibleText(search);
        assertTrue(shown, shown.startsWith("Device found\nOne device was found on your network. Tap it to continue.\n3141592\n"));
    }

    @Test
    public void severalUnitsToPickFromOrTheTroubleshooter() throws Exception {
        Given.units(TWO_UNITS);
        Given.loggedIn();
        Activity search = search();
        host.runUntil("the found units", () -> Screen.top(search) instanceof MultipleDevicesFragment);
        String shown = AppHost.visibleText(search);
        assertTrue(shown, shown.startsWith("Select a device\nSeveral devices were found on your network. Choose yours.\n"));
        assertTrue(shown, shown.contains("1001") && shown.contains("2002"));

        // The can't-find link opens the troubleshooter over the list; back must return to the list
        // so that the later tap on 2002 finds its row.
        search.findViewById(R.id.button_can_find_device).performClick();
        host.run(100);
        assertTrue(Screen.top(search) instanceof SearchDeviceTroubleshooterFragment);
        assertTrue(AppHost.visibleText(search), AppHost.visibleText(search).startsWith("Device not found?\nNetwork cable\n"));
        search.onBackPressed();
        host.run(100);

        host.tap("2002");
        host.runUntil("adding the unit", () -> host.current() instanceof AddDeviceActivity);
        // Reads the discovered device from the intent extra to prove that the tapped unit, 2002,
        // was handed to adding rather than the first one.
        assertEquals("2002", new DiscoveredDeviceInfoBundler().getObject(host.current().getIntent(),
                AddDeviceActivity.EXTRA_DISCOVERED_DEVICE).getWarrantyNumber());
    }

    @Test
    public void noUnitAfterTheRetriesGivesTheReasonsAndTryAgain() throws Exception {
        Given.units(NO_UNIT);
        Given.loggedIn();
        Activity search = search();
        host.runUntil("no units", () -> Screen.top(search) instanceof NoDevicesFragment);
        assertTrue(AppHost.visibleText(search), AppHost.visibleText(search).startsWith(
                "No devices found\nNo device was found on your network. How is your device connected?\n"));

        // Parallel arrays: each reason button is paired with a text its troubleshooter list must
        // contain.
        int[] reasons = {R.id.view_network_cable, R.id.view_wifi_dongle, R.id.view_troubleshooter};
        String[] firstShown = {"Network cable", "Wi-Fi dongle", "Same network"};
        for (int i = 0; i < reasons.length; i++) {
            search.findViewById(reasons[i]).performClick();
            host.run(100);
            String shown = AppHost.visibleText(search.findViewById(R.id.recycler_troubleshooter));
            // For each reason after the first, the list must also lack Network cable, so each
            // reason shows its own entries and not the network cable ones.
            assertTrue(shown, shown.contains(firstShown[i]) && (i == 0 || !shown.contains("Network cable")));
            search.onBackPressed();
            host.run(100);
        }

        // The file is changed before try again, so the new search finds the two units.
        Given.units(TWO_UNITS);
        search.findViewById(R.id.button_try_again).performClick();
        host.run(100);
        // Try again first puts the search fragment back, checked after 100 ms and before the new
        // result arrives.
        assertTrue(Screen.top(search) instanceof SearchFragment);
        host.runUntil("the units found on trying again", () -> Screen.top(search) instanceof MultipleDevicesFragment);
    }

    @Test
    public void aUnitThatAnswersOnARetryIsFound() throws Exception {
        Given.units(NO_UNIT);
        Given.loggedIn();
        Activity search = search();
        host.run(500); // the first attempt has found nothing; results count after a second
        // Two units appear only after the first empty attempt, so reaching the list shows that the
        // search tries again by itself instead of settling on no units.
        Given.units(TWO_UNITS);
        host.runUntil("the units found on a retry", () -> Screen.top(search) instanceof MultipleDevicesFragment);
    }
}
