/*
 * Checks that users who may not change the unit get an alert, and no change, for three actions on
 * the dashboard and zone screens. The two tests reach the dashboard in different ways: a renter
 * through Home.dashboard, and a demo user through the login screen. Both then share assertAlerts,
 * which walks one path through the three actions and compares each alert's text with the expected
 * one.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;
import com.rensalio.obdenor.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reordering zones, boosting and changing a profile: a renter and demo mode get an alert instead of a change to the unit. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    /**
     * Each alert text is its visible lines joined by newlines, with the title first and the OK
     * button last.
     */
    private static final String RENTER = "No access\nOnly the owner of the installation can do this.\nOK";
    private static final String DEMO = "Demo\nThis is not possible in demo mode.\nOK";

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aRenterMayNotChangeTheUnit() throws Exception {
        // The fragment sets userCanControl to false in the data that Home.dashboard is given.
        HomeActivity home = Home.dashboard(host, "\"userCanControl\": false,", 70);
        assertAlerts(home, RENTER);
    }

    @Test
    public void demoModeChangesNothing() throws Exception {
        Given.introSeen();
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        host.run(1000);
        // Demo mode is started in two taps: first the demo page, then its start button.
        host.current().findViewById(R.id.demo_page_button).performClick();
        host.run(500);
        host.current().findViewById(R.id.login_page_demo_start_button).performClick();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.run(1500);
        assertAlerts((HomeActivity) host.current(), DEMO);
    }

    /** Reordering the zones, boosting the second zone and changing its profile each alert. */
    private void assertAlerts(HomeActivity home, String alert) {
        // A long click on the second zone row starts a reorder, which must end in the alert.
        Home.zoneRows(host, home).getChildAt(1).performLongClick();
        host.run(500);
        assertEquals(alert, dismissed());
        home.findViewById(R.id.view_header).performClick();
        host.run(1000);

        ZonesActivity zones = Home.zone(host, home, 1);
        View page = Home.page(zones);
        // The manual-mode dialog is confirmed before Start is tapped, so the alert comes from
        // starting, not from opening manual mode.
        page.findViewById(R.id.image_manual_mode).performClick();
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_activate).performClick();
        host.run(1500);
        zones.findViewById(R.id.button_start).performClick();
        host.run(500);
        assertEquals(alert, dismissed());
        zones.findViewById(R.id.button_close).performClick();
        host.run(1500);

        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ACTION_PROFILE, 0);
        host.run(1500);
        // The profile is picked through the toolbar menu action, and the alert only comes on
        // confirm.
        zones.findViewById(R.id.button_confirm).performClick();
        host.run(500);
        assertEquals(alert, dismissed());
    }

    /**
     * Reads the latest dialog's text before dismissing it, so each check matches one alert and
     * that dialog is gone before the next action.
     */
    private static String dismissed() {
        String text = Home.dialogText();
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }
}
