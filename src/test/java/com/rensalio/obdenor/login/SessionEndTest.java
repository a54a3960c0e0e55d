package com.rensalio.obdenor.login;

import static org.junit.Assert.assertFalse;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.feature.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the session ends the app goes back to login, at once in the foreground, at the next start from the background. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    private static final long SESSION_SECONDS = 2;

    @Rule
    public final AppHost host = new AppHost();
    private long sessionEnd;

    /** On the dashboard with a linked unit, where the session is then renewed for a short time. */
    private void onTheDashboard() throws Exception {
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        System.setProperty("rensonjni.sessionSeconds", String.valueOf(SESSION_SECONDS));
        sessionEnd = System.currentTimeMillis() + SESSION_SECONDS * 1000;
        Given.loggedIn();
        host.run(100);
        host.current(HomeActivity.class);
    }

    private void sleepPastTheSessionEnd() throws InterruptedException {
        Thread.sleep(Math.max(0, sessionEnd - System.currentTimeMillis()) + 500);
    }

    @After
    public void defaultSession() {
        System.clearProperty("rensonjni.sessionSeconds");
    }

    @Test
    public void inTheForegroundLoginComesAtOnce() throws Exception {
        onTheDashboard();
        sleepPastTheSessionEnd();
        host.run(100);
        host.current(LoginActivity.class);
        assertFalse(Given.lib().getIsLoggedIn());
    }

    @Test
    public void inTheBackgroundLoginComesAtTheNextStart() throws Exception {
        onTheDashboard();
        host.background();
        sleepPastTheSessionEnd();
        host.run(1000);
        host.current(HomeActivity.class);

        host.foreground();
        host.run(100);
        host.current(LoginActivity.class);
    }
}
