/*
 * Covers the network reset guide reached from Settings, Network configuration and Reconfigure
 * Wi-Fi for a linked unit. guide() seeds the linked unit, the location services flag and the
 * phone's current Wi-Fi, walks those screens, confirms the dialog and returns the
 * SearchDeviceActivity once NetworkResetFragment is on top. The tests then check the steps and the
 * handoff to LinkWifiActivity once the phone joins the unit's network, that leaving the guide
 * before that returns to network configuration and stays there, and the prompt shown when location
 * services are off.
 */
package com.rensalio.obdenor.searchdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.Screen;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragment;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The guide that brings the linked unit into access-point mode, from the network settings. */
@RunWith(RobolectricTestRunner.class)
public class NetworkResetTest {

    @Rule
    public final AppHost host = new AppHost();

    /** From the start with a linked unit and the phone on the home Wi-Fi: Settings, Network, Reconfigure. */
    private Activity guide(boolean locationServices) throws Exception {
        Given.linkedUnit();
        // The first flag decides whether the guide shows its steps or the location prompt; the
        // second argument is true in every call here.
        Given.location(locationServices, true);
        Given.phoneWifi("Peeters-Home");
        host.launch();
        // Waits for the menu list to exist rather than for a screen class, because openMenu comes
        // next.
        host.runUntil("the dashboard", () -> host.current().findViewById(R.id.recycler_menu_options) != null);
        host.openMenu();
        host.tap("Settings");
        host.runUntil("the settings", () -> host.current() instanceof SettingsActivity);
        host.current().findViewById(R.id.view_network_configuration).performClick();
        host.runUntil("the network configuration", () -> AppHost.visibleText(host.current()).contains("Peeters-Home"));
        host.current().findViewById(R.id.label_reconfigure_wifi).performClick();
        host.run(100);
        // The 100 ms run lets the reconfigure dialog appear before its confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        host.runUntil("the guide", () -> host.current() instanceof SearchDeviceActivity
                && Screen.top(host.current()) instanceof NetworkResetFragment);
        return host.current();
    }

    @Test
    public void theStepsThenOnToLinkingWhenThePhoneIsOnTheUnitsNetwork() throws Exception {
        Activity guide = guide(true);
        // The unit's own network name is shown under the connect step, so the user knows which
        // network to join.
        assertEquals("Reset network\nPress the reset button of the device\nWait until the light blinks\n"
                + "Connect to the network of the device\nHB3_3141592\nCome back to the app\nWi-Fi settings", AppHost.visibleText(guide));
        guide.findViewById(R.id.view_step_3).performClick();
        host.run(100);
        assertTrue(Screen.top(guide) instanceof SearchDeviceTroubleshooterFragment);
        String shown = AppHost.visibleText(guide.findViewById(R.id.recycler_troubleshooter));
        assertTrue(shown, shown.contains("Step 4\nCome back to the app; it continues by itself."));
        guide.onBackPressed();
        // After back from the troubleshooter, the phone stays on the home Wi-Fi for another
        // second, so the guide does not move on by itself yet.
        host.run(1000);

        // Switching the phone to the unit's network is what leads on to linking; the link screen
        // then names the home network to link to.
        Given.phoneWifi("HB3_3141592");
        host.runUntil("linking", () -> host.current() instanceof LinkWifiActivity
                && AppHost.visibleText(host.current()).contains("Peeters-Home"));
    }

    @Test
    public void backBeforeThePhoneIsOnTheUnitsNetworkLinksNothing() throws Exception {
        Activity guide = guide(true);
        // Two seconds on the guide without joining the unit's network, then back; the extra second
        // after reaching Settings shows that nothing later moves on to linking.
        host.run(2000);
        guide.onBackPressed();
        host.runUntil("the network configuration", () -> host.current() instanceof SettingsActivity
                && Screen.top(host.current()) instanceof NetworkConfigurationFragment);
        host.run(1000);
        assertTrue(host.current() instanceof SettingsActivity);
    }

    @Test
    public void withoutLocationServicesTheGuideAsksForThem() throws Exception {
        Activity guide = guide(false);
        assertEquals("Reset network\nTurn on location services to find the network of the device.\nLocation settings",
                AppHost.visibleText(guide));
    }
}
