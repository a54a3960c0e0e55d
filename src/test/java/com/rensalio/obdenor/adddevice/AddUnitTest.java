/*
 * Drives the app from launch to the add-device result screen, checking what the user is shown and
 * which unit ends up linked. Each test first gives Given a units document built by units and sets
 * login and network state, and only then calls host.launch. The pick and result helpers carry the
 * flow between them. pick waits for the list of found units, taps one by its warranty number and
 * returns the add activity. result waits on that activity until its result fragment is on top,
 * then compares the fragment's visible text.
 */
package com.rensalio.obdenor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.Screen;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.adddevice.AddDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragment;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragment;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.obdenor.feature.support.SupportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding the found unit to the account, and resuming the setup from the menu. */
@RunWith(RobolectricTestRunner.class)
public class AddUnitTest {

    /**
     * A JSON fragment rather than a whole document, holding one account entry; units puts it in
     * front of the units array.
     */
    private static final String ACCOUNT = "\"accounts\": [{\"email\": \"an.peeters@example.com\", \"password\": \"Fresh-air-2024\"}]";

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Wraps the account and the given unit objects into one JSON object. For example,
     * units("{\"serial\": \"S1\"}") gives {<account>, "units": [{"serial": "S1"}]}, and calling it
     * with no arguments gives an empty units array.
     */
    private static String units(String... units) {
        return "{" + ACCOUNT + ", \"units\": [" + String.join(", ", units) + "]}";
    }

    /** From the start (or from Settings, when a unit is linked): search and pick the unit. */
    private Activity pick(String warranty) {
        // The search activity can also show another fragment, such as the no-devices one, so the
        // list fragment must be on top before a warranty can be tapped.
        host.runUntil("the found units", () -> host.current() instanceof SearchDeviceActivity
                && Screen.top(host.current()) instanceof MultipleDevicesFragment);
        // The unit is chosen by the warranty number shown in its row, not by its serial.
        host.tap(warranty);
        host.runUntil("adding the unit", () -> host.current() instanceof AddDeviceActivity);
        return host.current();
    }

    /**
     * Takes the add activity that pick returned. After Try again or Refresh the same activity
     * shows a new result, so tests call this again with it.
     */
    private void result(Activity add, String shown) {
        host.runUntil("the result", () -> Screen.top(add) instanceof AddDeviceResultFragment);
        // The expected text is every visible line joined with newlines, buttons included, so
        // "Continue" or "Try again" at the end is part of the match.
        assertEquals(shown, AppHost.visibleText(Screen.top(add).getView()));
    }

    @Test
    public void theFirstUnitIsAddedAndLeadsToTheDashboard() throws Exception {
        // There is no Given.units call here, yet a unit with warranty 3141592 and serial
        // 250110P0417 is found.
        Given.loggedIn();
        Given.internet(true);
        host.launch();
        Activity add = pick("3141592");
        result(add, "The device was added to your account and is ready to use.\nContinue");
        // For this first unit, going back from the success result lands on the dashboard, unlike
        // the settings case in the next test.
        add.onBackPressed();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        assertEquals("250110P0417", Given.lib().getLinkedDevice().getSerialNumber());
    }

    @Test
    public void anAddedUnitBecomesTheLinkedOneAlsoWhenAlreadyLinked() throws Exception {
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true}",
                "{\"serial\": \"S2\", \"warranty\": \"2002\", \"cable\": true}"));
        // With a unit already linked, launch goes to the dashboard, so adding is reached through
        // Settings instead of at the start.
        Given.linkedUnit();
        Given.internet(true);
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.openMenu();
        host.tap("Settings");
        host.runUntil("the settings", () -> host.current() instanceof SettingsActivity);
        Activity settings = host.current();
        settings.findViewById(R.id.view_device_preference).performClick();
        // Adds S2 and then S1. Each round checks that the unit just added replaced the linked one,
        // so the second round shows that a link made by this same flow is replaced too.
        for (String[] unit : new String[][] {{"2002", "S2"}, {"1001", "S1"}}) {
            host.run(500);
            settings.findViewById(R.id.button_add).performClick();
            Activity add = pick(unit[0]);
            result(add, "The device was added to your account and is ready to use.\nContinue");
            add.onBackPressed();
            // Going back from the result returns to the same settings activity instance, which the
            // loop keeps using.
            host.runUntil("back in the settings", () -> host.current() == settings);
            assertEquals(unit[1], Given.lib().getLinkedDevice().getSerialNumber());
        }
    }

    @Test
    public void aLinkErrorSaysSoWithItsReasonsAndTryAgainLinks() throws Exception {
        // Without "cable": true this unit fails to link; the same unit with it, given again
        // further down, succeeds.
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\"}"));
        Given.loggedIn();
        Given.internet(true);
        host.launch();
        Activity add = pick("1001");
        result(add, "The device could not be added to your account.\nWhy did this fail?\nTry again");

        // The "Why did this fail?" row opens the troubleshooter fragment inside the same add
        // activity.
        add.findViewById(R.id.view_simple_item).performClick();
        host.run(100);
        assertTrue(Screen.top(add) instanceof AddDeviceTroubleshooterFragment);
        assertEquals("The device could not be added. Check that the device is switched on and connected to your network"
                + " and that your phone is on the same network as the device, then try again.", AppHost.visibleText(Screen.top(add).getView()));
        add.onBackPressed();
        host.run(100);

        // The units are replaced before Try again, so the retry sees the unit with a cable and
        // links it.
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true}"));
        add.findViewById(R.id.button_failed).performClick();
        result(add, "The device was added to your account and is ready to use.\nContinue");
    }

    @Test
    public void aUnitNotCalibratedPointsToTheInstallerAppAndRefreshes() throws Exception {
        // The state value makes adding fail as not calibrated, even though the unit has a cable.
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true, \"state\": \"UNINITIALIZED\"}"));
        Given.loggedIn();
        Given.internet(true);
        host.launch();
        Activity add = pick("1001");
        result(add, "The device has not been calibrated yet, so it cannot be added.\nWhy did this fail?\nRefresh");

        add.findViewById(R.id.view_simple_item).performClick();
        host.run(100);
        assertEquals("The device is not calibrated yet. An installer has to calibrate the device with the installer app"
                + " before it can be used.\nGet the installer app", AppHost.visibleText(Screen.top(add).getView()));
        add.findViewById(R.id.button_play_store).performClick();
        // Tapping the store button leaves the app; the first intent the host recorded going
        // outside is checked against the store page address.
        Intent store = host.outsideIntents().get(0);
        assertEquals("http://play.google.com/store/apps/details?id=be.obdenor.healthbox3.setup", store.getDataString());
        add.onBackPressed();
        host.run(100);

        // Refresh with the data unchanged gives the same failure again; only after the state is
        // dropped does it succeed.
        add.findViewById(R.id.button_failed).performClick();
        result(add, "The device has not been calibrated yet, so it cannot be added.\nWhy did this fail?\nRefresh");
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true}"));
        add.findViewById(R.id.button_failed).performClick();
        result(add, "The device was added to your account and is ready to use.\nContinue");
    }

    @Test
    public void aConnectErrorSaysSoAndTheSearchStartsAgain() throws Exception {
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true}"));
        Given.loggedIn();
        host.launch();
        host.runUntil("the found unit", () -> Screen.top(host.current()) instanceof MultipleDevicesFragment);
        // Emptying the units after the list is shown makes the tap connect to a unit that is no
        // longer there.
        Given.units(units());
        host.tap("1001");
        host.runUntil("back on the search", () -> host.current() instanceof SearchDeviceActivity);
        // A failed connect shows a toast with the reason and returns to the search, which then
        // finds no unit.
        assertEquals("Could not connect to the device: The unit cannot be reached on the local network", ShadowToast.getTextOfLatestToast());
        host.runUntil("no unit found", () -> Screen.top(host.current()) instanceof NoDevicesFragment);
    }

    @Test
    public void offlineAUnitOnACableIsLinked() throws Exception {
        Given.units(units("{\"serial\": \"S1\", \"warranty\": \"1001\", \"cable\": true}"));
        Given.loggedIn();
        // Without internet, but with the phone on the Wi-Fi named Home, a unit with a cable is
        // still linked and shows the same success text.
        Given.internet(false);
        Given.phoneWifi("Home");
        host.launch();
        result(pick("1001"), "The device was added to your account and is ready to use.\nContinue");
    }

    @Test
    public void resumeSetupFromTheMenuWhileNoUnitIsLinked() throws Exception {
        Given.loggedIn();
        host.launch();
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        host.openMenu();
        // While no unit is linked, the menu holds just these two entries, in this order.
        assertEquals("Resume setup\nSupport", AppHost.visibleText(host.current().findViewById(R.id.recycler_menu_options)));
        host.tap("Support");
        host.runUntil("support", () -> host.current() instanceof SupportActivity);
        host.openMenu();
        // Resume setup from another screen goes back to the device search, which lists the found
        // unit again.
        host.tap("Resume setup");
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        host.runUntil("the found unit", () -> Screen.top(host.current()) instanceof MultipleDevicesFragment);
    }
}
