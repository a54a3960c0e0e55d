/*
 * Drives the side menu under Robolectric and checks its text in three states: a logged-in account
 * with no linked unit, a linked unit whose error list feeds the Support badge, and a unit unlinked
 * through the library while the dashboard is open. Each test seeds state through Given before
 * host.launch, waits with host.runUntil for the expected screen, and compares the newline-joined
 * visible text of the opened menu as one string.
 */
package com.rensalio.obdenor.menu;

import static org.junit.Assert.assertEquals;

import com.obdenor.rensonlib.UnlinkDeviceCallback;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.obdenor.feature.support.SupportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's header and options by state, the Support badge and the linked-devices watcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Opens the menu on the current screen and returns its visible text joined by newlines, so one
     * string covers the initials, the full name and each option in order.
     */
    private String menu() {
        return AppHost.visibleText(host.openMenu());
    }

    @Test
    public void withoutAUnitItOffersTheSetupAndSupport() throws Exception {
        Given.loggedIn();
        host.launch();
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        assertEquals("AP\nAn Peeters\nResume setup\nSupport", menu());

        host.tap("Support");
        host.current(SupportActivity.class);
        // The same text on the Support screen shows that opening Support does not change which
        // options are offered.
        assertEquals("AP\nAn Peeters\nResume setup\nSupport", menu());
        host.tap("Resume setup");
        host.current(SearchDeviceActivity.class);
    }

    @Test
    public void withAUnitItOffersItsScreensAndCountsTheErrorsItCanDescribe() throws Exception {
        // The unit lists three error codes, while the badge expected below reads 2, so one of the
        // three is expected not to be counted.
        Given.units("{\"accounts\": [{\"email\": \"" + Given.EMAIL + "\", \"password\": \"" + Given.PASSWORD + "\","
                + " \"firstName\": \"An\", \"lastName\": \"Peeters\"}],"
                + " \"units\": [{\"serial\": \"250110P0417\", \"warranty\": \"3141592\", \"name\": \"Ventilation unit\","
                + " \"ip\": \"192.168.1.40\", \"cable\": true, \"errors\": [\"301.00\", \"999.00\", \"104.10\"],"
                + " \"zones\": [{\"id\": \"0\", \"name\": \"Home\", \"type\": \"HOUSE\", \"sensors\": [\"VOC\"]}]}]}");
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        // runUntil on the whole string lets the badge arrive after the dashboard appears; the
        // trailing 2 is the badge that follows Support.
        host.runUntil("the error badge", () -> menu().equals("AP\nAn Peeters\nHome\nSettings\nSupport\n2"));

        host.tap("Settings");
        host.current(SettingsActivity.class);
        host.runUntil("the error badge", () -> menu().endsWith("Support\n2"));
        host.tap("Home");
        host.current(HomeActivity.class);
    }

    @Test
    public void aUnitUnlinkedElsewhereLeavesTheDashboardForTheDeviceSearch() throws Exception {
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);

        // The unlink goes straight to the library rather than through any screen, so the move to
        // the device search must come from the app noticing the change; the error callback fails
        // the test if the library refuses.
        Given.lib().unlinkDevice(Given.lib().getLinkedDevice(), new UnlinkDeviceCallback() {
            @Override public void onUnlinkDeviceSuccess() { }
            @Override public void onUnlinkDeviceError(String error) { throw new AssertionError(error); }
        });
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        assertEquals("AP\nAn Peeters\nResume setup\nSupport", menu());
    }
}
