/*
 * Tests the flow that moves a unit from its own access point onto a home Wi-Fi network, under
 * Robolectric. Given seeds a JSON world of accounts, networks and units, plus the phone's Wi-Fi
 * and location state. AppHost launches the app and steps it until a screen condition holds.
 * linkWifi brings each access-point test to the network list, and link picks a network and submits
 * a password while storing the password screen's text in shownPassword. The tests then change the
 * Given state (phone network, internet, units) to drive what follows, and the last test enters the
 * flow from the settings and expects to return there.
 */
package com.rensalio.obdenor.linkwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.Screen;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragment;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiActivity;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiResultFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.linkwifi.password.WifiPasswordFragment;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragment;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.obdenor.feature.settings.global.SettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Put the unit on the home Wi-Fi, from adding a unit in access-point mode and from the settings. */
@RunWith(RobolectricTestRunner.class)
public class LinkWifiTest {

    /**
     * These JSON fragments have no outer braces, so they can be spliced into the world passed to
     * Given.units.
     */
    static final String ACCOUNT = "\"accounts\": [{\"email\": \"an.peeters@example.com\", \"password\": \"Fresh-air-2024\"}]";
    /**
     * The networks array is left open and AP_UNIT closes it with its leading ']'. A test can
     * therefore append a network by replacing the end of the last entry.
     */
    static final String NETWORKS = "\"networks\": [{\"ssid\": \"Peeters-Home\", \"security\": \"WPA2\", \"password\": \"tulip-garden-42\", \"signal\": 82},"
            + " {\"ssid\": \"Office\", \"security\": \"WPA2_ENTERPRISE\", \"username\": \"an\", \"password\": \"desk-77\", \"signal\": 40}";
    /**
     * One account, two networks and a single unit flagged accessPoint. Its warranty value is the
     * label later tapped in the found-unit list.
     */
    static final String AP_UNIT = "{" + ACCOUNT + ", " + NETWORKS + "], \"units\": [{\"serial\": \"S1\", \"warranty\": \"1001\", \"accessPoint\": true}]}";

    @Rule
    public final AppHost host = new AppHost();
    /**
     * Visible text of the password screen from the latest link call. It is read before typing, so
     * assertions see the screen as it first appeared.
     */
    private String shownPassword;

    /** From the start: the phone is on the unit's access point, the unit is found and added, offline. */
    private Activity linkWifi() throws Exception {
        // All of this is set before host.launch, so the first start already sees the world, the
        // login, the phone's network and location enabled with permission.
        Given.units(AP_UNIT);
        Given.loggedIn();
        Given.phoneWifi("HB3_1001");
        Given.location(true, true);
        host.launch();
        host.runUntil("the found unit", () -> Screen.top(host.current()) instanceof MultipleDevicesFragment);
        host.tap("1001");
        // The test also waits for a network name, not only for the activity, so the list has
        // actually loaded before the method returns.
        host.runUntil("the networks", () -> host.current() instanceof LinkWifiActivity
                && AppHost.visibleText(host.current()).contains("Office"));
        return host.current();
    }

    /**
     * Taps a network by its visible name, waits for the password fragment, records its text, types
     * the password and submits. It returns without waiting, so each caller waits for the outcome
     * it expects.
     */
    private void link(Activity link, String network, String password) {
        host.tap(network);
        host.runUntil("the password", () -> Screen.top(link) instanceof WifiPasswordFragment);
        shownPassword = AppHost.visibleText(Screen.top(link).getView());
        Screen.type(link.findViewById(R.id.field_password), password);
        link.findViewById(R.id.button_link).performClick();
    }

    @Test
    public void aUnitInAccessPointModeGoesOnTheHomeWifiAndIsThenAdded() throws Exception {
        Activity link = linkWifi();
        assertTrue(AppHost.visibleText(link), AppHost.visibleText(link).startsWith("Choose a Wi-Fi network\n"));
        assertTrue(AppHost.visibleText(link), AppHost.visibleText(link).contains("Peeters-Home\nOffice\nMy network is not listed"));
        link(link, "Peeters-Home", "tulip-garden-42");
        assertEquals("Peeters-Home\nEnter the password of this Wi-Fi network.\nLink", shownPassword);
        // The phone is still on the unit's access point, so a successful link ends on the
        // troubleshooter, which asks the user to switch the phone's network.
        host.runUntil("linked", () -> Screen.top(link) instanceof LinkDeviceTroubleshooterFragment);
        assertEquals("Wi-Fi linked\nThe device is linked to your network, but your phone is on another network."
                + " Connect your phone to the same network.\nConnect your phone to this network\nPeeters-Home\nWi-Fi settings",
                AppHost.visibleText(link));

        // Putting the phone on the linked network and giving it internet is what lets the app find
        // the unit again and finish adding it.
        Given.phoneWifi("Peeters-Home");
        Given.internet(true);
        host.runUntil("the unit found again and added", () -> host.current() instanceof AddDeviceActivity
                && Screen.top(host.current()) instanceof AddDeviceResultFragment);
        assertEquals("Connected to Peeters-Home", ShadowToast.getTextOfLatestToast());
        assertEquals("The device was added to your account and is ready to use.\nContinue",
                AppHost.visibleText(Screen.top(host.current()).getView()));
    }

    @Test
    public void aUnitNotFoundAgainAfterItsLinkSaysSo() throws Exception {
        Activity link = linkWifi();
        link(link, "Peeters-Home", "tulip-garden-42");
        host.runUntil("linked", () -> Screen.top(link) instanceof LinkDeviceTroubleshooterFragment);
        // The unit is removed from the world before the phone rejoins the home network, so the
        // search that follows the link finds nothing.
        Given.units("{" + ACCOUNT + "}");
        Given.phoneWifi("Peeters-Home");
        host.runUntil("not found", () -> Screen.top(host.current()) instanceof NoDevicesFragment);
        assertEquals("The device 1001 was not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networksRefreshCredentialsAndAWrongPassword() throws Exception {
        Activity link = linkWifi();
        // The help screen for an unlisted network is opened and then closed with back, so the
        // network list is showing again before the pull.
        link.findViewById(R.id.cant_find_wifi_view).performClick();
        host.run(100);
        assertTrue(AppHost.visibleText(link), AppHost.visibleText(link).contains("Move closer"));
        link.onBackPressed();
        host.run(100);

        // Inserts a third, open network after the second one by rewriting the end of its entry.
        // Only a pull-to-refresh should bring it into the list.
        Given.units(AP_UNIT.replace("\"signal\": 40}", "\"signal\": 40}, {\"ssid\": \"Attic\", \"security\": \"OPEN\", \"signal\": 20}"));
        pull(link.findViewById(R.id.view_root));
        host.runUntil("the network found on a pull", () -> AppHost.visibleText(link).contains("Office\nAttic"));

        host.tap("Office");
        host.runUntil("the credentials", () -> Screen.top(link) instanceof WifiPasswordFragment);
        assertEquals("Office\nEnter the username and password of this Wi-Fi network.\nLink", AppHost.visibleText(Screen.top(link).getView()));
        // For the enterprise network only the password is filled in, so the link is refused with a
        // toast and the password screen stays on top.
        Screen.type(link.findViewById(R.id.field_password), "desk-77");
        link.findViewById(R.id.button_link).performClick();
        host.run(100);
        assertEquals("Please enter a username and password.", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.top(link) instanceof WifiPasswordFragment);

        Screen.type(link.findViewById(R.id.field_username), "an");
        // A username is now given, but the password differs from the seeded one. The link fails,
        // and the app returns to the password screen with a toast.
        Screen.type(link.findViewById(R.id.field_password), "desk-78");
        link.findViewById(R.id.button_link).performClick();
        host.runUntil("back on the password", () -> Screen.top(link) instanceof WifiPasswordFragment
                && "The device could not be linked to Office".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void linkingAsksForLocationServicesAndPermission() throws Exception {
        Activity link = linkWifi();
        // Location services are off while permission is granted. The link therefore stops on
        // LinkDeviceFragment, asking for the services.
        Given.location(false, true);
        link(link, "Peeters-Home", "tulip-garden-42");
        host.runUntil("the link screen", () -> Screen.top(link) instanceof LinkDeviceFragment);
        assertEquals("Turn on location services to find the network of the device.\nLocation settings",
                AppHost.visibleText(Screen.top(link).getView()));
        link.onBackPressed();
        host.run(100);

        // Services are on but permission is not granted, and AppHost refuses any request. The
        // retry therefore ends on the permission explanation.
        Given.location(true, false);
        host.refusePermissions();
        link.findViewById(R.id.button_link).performClick();
        host.runUntil("the permission asked and refused", () -> AppHost.visibleText(link).contains("Allow location"));
        assertEquals("To find the device on your Wi-Fi network, the app needs the location permission.\nAllow location",
                AppHost.visibleText(Screen.top(link).getView()));
    }

    @Test
    public void reconfiguredFromTheSettingsBackToTheSettings() throws Exception {
        Given.linkedUnit();
        Given.location(true, true);
        Given.phoneWifi("HB3_3141592");
        host.launch();
        host.runUntil("the dashboard", () -> host.current().findViewById(R.id.recycler_menu_options) != null);
        host.openMenu();
        host.tap("Settings");
        host.runUntil("the settings", () -> host.current() instanceof SettingsActivity);
        Activity settings = host.current();
        settings.findViewById(R.id.view_network_configuration).performClick();
        host.runUntil("the network configuration", () -> AppHost.visibleText(settings).contains("Peeters-Home"));
        settings.findViewById(R.id.label_reconfigure_wifi).performClick();
        host.run(100);
        // Confirms the reconfigure dialog through its positive button, which must lead on to
        // LinkWifiActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        host.runUntil("the networks", () -> host.current() instanceof LinkWifiActivity
                && AppHost.visibleText(host.current()).contains("Peeters-Guest"));

        Activity link = host.current();
        host.tap("Peeters-Guest");
        // No password is typed here: tapping the network is enough to reach the troubleshooter.
        host.runUntil("linked", () -> Screen.top(link) instanceof LinkDeviceTroubleshooterFragment);
        Given.phoneWifi("Peeters-Guest");
        host.runUntil("the result", () -> Screen.top(link) instanceof LinkWifiResultFragment);
        assertEquals("The device is now linked to your Wi-Fi network.\nBack to settings", AppHost.visibleText(Screen.top(link).getView()));
        link.findViewById(R.id.button_back_to_settings).performClick();
        // Back must return to the same SettingsActivity instance, showing its top-level
        // SettingsFragment.
        host.runUntil("back in the settings", () -> host.current() == settings && Screen.top(settings) instanceof SettingsFragment);
    }

    /** A finger pulls the list down from its top and lets go. */
    private void pull(View root) {
        // Only the direct children of root are searched, and the last PullToRefreshBase among them
        // is used.
        View ptr = null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            if (((ViewGroup) root).getChildAt(i) instanceof PullToRefreshBase) ptr = ((ViewGroup) root).getChildAt(i);
        }
        long now = SystemClock.uptimeMillis();
        // Each step pairs an action with a y coordinate at x = 100: down at 10, moves to 60 and
        // 600, and up at 600, a 590-pixel downward drag. All four events share one time stamp.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }
}
