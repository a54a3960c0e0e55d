/*
 * Checks that the Firebase install token ends up in the registration the app keeps in its
 * package-named shared preferences, both at start and when PushNotificationsService.onNewToken
 * receives a new token, and that a registration the library refuses is not kept. registration()
 * parses the kept JSON, registeredToken() reads its DeviceToken, installToken() asks Firebase for
 * the current token, and newToken() creates the service through Robolectric and hands it a token.
 */
package com.rensalio.obdenor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token reaches the library at the app's start and when the push service gets a new one. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Rule
    public final AppHost host = new AppHost();
    private final Application application = RuntimeEnvironment.getApplication();

    /** The registration the app keeps once the library has taken it, or null. */
    private JSONObject registration() {
        // The preferences file is named after the package, and mode 0 is MODE_PRIVATE; a missing
        // key yields null.
        String kept = application.getSharedPreferences(application.getPackageName(), 0)
                .getString("push_notifications_registration", null);
        try {
            return kept == null ? null : new JSONObject(kept);
        } catch (JSONException e) {
            // Kept text that is not valid JSON fails the test instead of reading as no
            // registration.
            throw new AssertionError(e);
        }
    }

    private String registeredToken() {
        return registration() == null ? null : registration().optString("DeviceToken");
    }

    private static String installToken() {
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    private void newToken(String token) {
        // Each call builds a fresh service and runs it through create before onNewToken.
        Robolectric.buildService(PushNotificationsService.class).create().get().onNewToken(token);
    }

    @Test
    public void theInstallsTokenAtStartThenANewTokenFromThePushService() throws Exception {
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        // Registration is awaited rather than asserted at once, since it may complete after the
        // dashboard shows.
        host.runUntil("the token registered", () -> installToken().equals(registeredToken()));
        JSONObject registration = registration();
        assertEquals("be.obdenor.healthbox3", registration.getString("ApplicationId"));
        assertEquals("1.5.2", registration.getString("ApplicationVersion"));

        newToken("token-from-the-push-service");
        host.runUntil("the new token registered", () -> "token-from-the-push-service".equals(registeredToken()));
    }

    @Test
    public void aTokenTheLibraryRefusesIsNotKeptSoTheNextOneIsSent() throws Exception {
        // logged out, the library refuses the registration at start
        Given.introSeen();
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        // A second of running gives a refused registration time to settle before the check that
        // nothing was kept.
        host.run(1000);
        assertNull(registration());

        Given.loggedIn();
        // Sending the same install token again must register it, which is only possible because
        // the refused attempt was not kept as already sent.
        newToken(installToken());
        host.runUntil("the token registered", () -> installToken().equals(registeredToken()));
    }
}
