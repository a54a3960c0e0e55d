/*
 * Launches the app, either fresh or after the Given helpers set up an earlier session, and waits
 * until the splash routes to the expected activity. With nothing seen yet the route leads to the
 * intro. An intro seen without a login leads to login, and demo mode found on is switched off on
 * the way. A login without a linked unit leads to the device search, and a linked unit leads to
 * the dashboard.
 */
package com.rensalio.obdenor.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.intro.IntroActivity;
import com.rensalio.obdenor.login.LoginActivity;
import com.rensalio.obdenor.util.DemoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash routes by the state an earlier session left. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void firstStartShowsTheIntro() {
        host.launch();
        host.runUntil("the intro", () -> host.current() instanceof IntroActivity);
    }

    @Test
    public void loggedOutShowsLogin() {
        Given.introSeen();
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
    }

    @Test
    public void demoModeLeftOnIsSwitchedOff() {
        Given.introSeen();
        DemoUtils.enableDemoMode(RuntimeEnvironment.getApplication());
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        // The demo flag is read after launch, so the start itself must have cleared it.
        assertFalse(DemoUtils.isDemoModeActive(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loggedInWithoutUnitSearchesForOne() throws Exception {
        Given.loggedIn();
        host.launch();
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
    }

    @Test
    public void loggedInWithUnitShowsTheDashboard() throws Exception {
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.run(2000);
        System.out.println(AppHost.visibleText(host.current()));
        AppHost.screenshot(host.current(), new java.io.File("target/start/dash.png"));
    }
}
