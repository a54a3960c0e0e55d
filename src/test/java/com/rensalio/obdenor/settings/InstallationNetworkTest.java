/*
 * Checks the settings pages for a linked unit's installation details and network configuration.
 * The first test reads the details, renames the unit through the name row, and follows the
 * pressures as the units file changes and while the unit cannot be reached. The others check the
 * network page, the reconfigure dialog and the path through the network reset guide to
 * LinkWifiActivity, including a unit that has gone away and a phone already on the unit's own
 * network. Page text is flattened to one line and everything from the account header onward is cut
 * off before comparing.
 */
package com.rensalio.obdenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.settings.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The installation details and the unit's name, the network configuration and its Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class InstallationNetworkTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void installationDetailsShowTheUnitAndRenameIt() throws Exception {
        Given.linkedUnit();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_installation_details);
        // Newlines become spaces and the regex drops the text from the account initials onward,
        // leaving only the page itself.
        assertEquals("Installation details Name Ventilation unit Device type Extract ventilation unit Serial number 3141592"
                        + " Status Done Firmware version 2.4.1 IP address 192.168.1.40 MAC address 70:B3:D5:4A:12:0C"
                        + " Total pressure 72 Pa Exhaust pressure 56 Pa",
                AppHost.visibleText(settings).replace('\n', ' ').replaceAll(" AP An Peeters.*", ""));

        Settings.edit(host, R.id.view_name_preference, "Hall unit");
        // Settings.row gives the row's label and value joined by a space, so the new name shows in
        // the row.
        assertEquals("Name Hall unit", Settings.row(settings, R.id.view_name_preference));

        // An empty name is not sent; a blank one is, and the unit refuses it.
        Settings.edit(host, R.id.view_name_preference, "");
        assertEquals("Name Hall unit", Settings.row(settings, R.id.view_name_preference));
        // No toast at all shows that the empty name was dropped before it reached the unit.
        assertNull(ShadowToast.getTextOfLatestToast());
        Settings.edit(host, R.id.view_name_preference, "   ");
        assertEquals("Name Hall unit", Settings.row(settings, R.id.view_name_preference));
        // The blank name reached the unit, and the toast puts the unit's refusal after the app's
        // own message.
        assertEquals("The device name could not be changed: The unit needs a name", ShadowToast.getTextOfLatestToast());

        settings.onBackPressed();
        host.run(500);
        // The new name also shows in the devices row of the settings page.
        assertEquals("Devices Hall unit", Settings.row(settings, R.id.view_device_preference));

        // The pressures follow the unit's zones: with a larger kitchen both rise; off the network they fail.
        JSONObject units = Settings.unitsFile();
        // Zone index 2 gets a nominal of 100: the exhaust pressure goes from 56 to 100 Pa and the
        // total from 72 to 121 Pa.
        units.getJSONArray("units").getJSONObject(0).getJSONArray("zones").getJSONObject(2).put("nominal", 100);
        Given.units(units.toString());
        // Opening the page again loads the pressures from the changed file.
        Settings.tap(host, R.id.view_installation_details);
        assertEquals("Total pressure 121 Pa", Settings.row(settings, R.id.view_total_pressure));
        assertEquals("Exhaust pressure 100 Pa", Settings.row(settings, R.id.view_exhaust_pressure));
        settings.onBackPressed();
        host.run(500);
        // The page is opened inside unreachableWhile, so its load fails: the total pressure shows
        // a dash and the toast names the cause.
        Settings.unreachableWhile(units, () -> Settings.tap(host, R.id.view_installation_details));
        host.run(500);
        assertEquals("Total pressure -", Settings.row(settings, R.id.view_total_pressure));
        assertEquals("The installation details could not be loaded: The unit cannot be reached on the local network",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reconfiguringTheWifiOfALinkedUnitGoesThroughTheNetworkResetGuideToTheWifiLink() throws Exception {
        Given.linkedUnit();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_network_configuration);
        assertEquals("Network configuration Status Linked Connection type Wi-Fi Network Peeters-Home Signal strength Strong"
                        + " Network speed Fast IP address 192.168.1.40 MAC address 70:B3:D5:4A:12:0C Reconfigure Wi-Fi",
                AppHost.visibleText(settings).replace('\n', ' ').replaceAll(" AP An Peeters.*", ""));

        Settings.tap(host, R.id.label_reconfigure_wifi);
        assertEquals("Reconfigure Wi-Fi The device will lose its current Wi-Fi connection while you reconfigure it."
                + " Do you want to continue? Cancel OK", Settings.dialogText());
        // Cancelling the dialog keeps the user on settings with nothing started.
        Settings.tapInDialog(host, R.id.button_negative);
        assertTrue(host.current() instanceof SettingsActivity);

        Settings.tap(host, R.id.label_reconfigure_wifi);
        Settings.tapInDialog(host, R.id.button_positive);
        host.runUntil("the network reset guide", () -> host.current() instanceof SearchDeviceActivity);
        assertTrue(AppHost.visibleText(host.current()).contains("Reset network"));
        assertTrue(AppHost.visibleText(host.current()).contains("HB3_3141592"));

        // The user joins the unit's own network in the phone's settings and comes back.
        Given.phoneWifi("HB3_3141592");
        // Once the phone is on the unit's network, the guide moves on to LinkWifiActivity by
        // itself.
        host.runUntil("the Wi-Fi link", () -> host.current() instanceof LinkWifiActivity);
        host.current().onBackPressed();
        // Back from the link returns to the very settings instance opened at the start, not a new
        // one.
        host.runUntil("the network configuration", () -> host.current() == settings);
    }

    @Test
    public void aUnitThatIsAwayShowsItsCloudStateAndItsWifiIsReconfiguredAfterANetworkReset() throws Exception {
        // Read before linking, so that a copy of it can keep the accounts while its units are
        // emptied.
        JSONObject units = Settings.unitsFile();
        Given.linkedUnit();
        Activity settings = Settings.open(host);
        // The copy goes through a string so that emptying its units leaves the kept file
        // unchanged; the unit disappears only after settings is open.
        Given.units(new JSONObject(units.toString()).put("units", new JSONArray()).toString());
        // The zones row being disabled is the sign that the app has noticed the unit is gone.
        host.runUntil("the unit away", () -> !settings.findViewById(R.id.view_configure_zones).isEnabled());
        Settings.tap(host, R.id.view_network_configuration);
        // While the unit is away, the page shows only the notice, the Offline status and the
        // reconfigure link, and the reset guide can still be reached.
        assertEquals("Network configuration The device is not available right now. Status Offline Reconfigure Wi-Fi",
                AppHost.visibleText(settings).replace('\n', ' ').replaceAll(" AP An Peeters.*", ""));

        Settings.tap(host, R.id.label_reconfigure_wifi);
        Settings.tapInDialog(host, R.id.button_positive);
        host.runUntil("the network reset guide", () -> host.current() instanceof SearchDeviceActivity);
        assertTrue(AppHost.visibleText(host.current()).contains("Reset network"));
    }

    @Test
    public void aPhoneOnTheUnitsOwnNetworkGoesStraightToTheWifiLink() throws Exception {
        Given.linkedUnit();
        // The phone is put on the unit's network before settings opens, so confirming goes to
        // LinkWifiActivity without waiting in the guide.
        Given.phoneWifi("HB3_3141592");
        Settings.open(host);
        Settings.tap(host, R.id.view_network_configuration);
        Settings.tap(host, R.id.label_reconfigure_wifi);
        Settings.tapInDialog(host, R.id.button_positive);
        host.runUntil("the Wi-Fi link", () -> host.current() instanceof LinkWifiActivity);
    }
}
