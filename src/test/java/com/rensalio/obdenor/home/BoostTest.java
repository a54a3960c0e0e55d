/*
 * Tests a zone's manual mode screen, reached through the Home helpers. The screen has a
 * confirmation dialog, an intensity slider, a duration with a minus button, and a start button
 * whose label follows the selection and any running boost. One test drives a boost fully through
 * the screen. Another starts a short boost straight through the library and waits for it to end,
 * and the last makes the unit unreachable to check the error toasts.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.manual.ManualModeFragment;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Boosting a room: confirmation, intensity and duration, the count-down, stop, errors. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void boostsARoomAndCountsDown() throws Exception {
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 1);
        Home.page(zones).findViewById(R.id.image_manual_mode).performClick();
        host.run(500);
        // The first open asks before switching the zone to manual mode.
        assertTrue(Home.dialogText().startsWith("Manual mode\nDo you want to switch this zone to manual mode?"));
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox_never_ask)).setChecked(true);
        // The never-ask box ticked just before is why the second open, after closing, goes
        // straight to the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_activate).performClick();
        host.run(1500);
        TextView duration = zones.findViewById(R.id.text_duration);
        TextView start = zones.findViewById(R.id.button_start);
        // the airflow is 52 %: the slider starts there, rounded to 50, below it
        assertEquals("30 min", duration.getText().toString());
        // The label reads relax because the selected 50 is below the current 52; a value above 52
        // would read Start boost.
        assertEquals("Start relax", start.getText().toString());

        // down to the shortest duration, 5 minutes
        View minus = zones.findViewById(R.id.button_minus);
        // The clicks go past the 5 min floor: the duration ends at 5 min and minus is disabled
        // there.
        for (int click = 0; click < 6; click++) minus.performClick();
        assertEquals("5 min", duration.getText().toString());
        assertFalse(minus.isEnabled());

        // the slider pulled to its top: 200 %
        View slider = zones.findViewById(R.id.seekbar_intensity);
        float[] centre = Home.centre(slider);
        // Drags up from the slider's centre by half its height, which reaches its top, the 200 %
        // end.
        Home.drag(host, zones, centre[0], centre[1], 0, -slider.getHeight() / 2f);
        assertTrue(AppHost.visibleText(zones.findViewById(R.id.view_intensity_value)).equals("200%"));
        assertEquals("Start boost", start.getText().toString());

        // Starting turns the button into Stop and the duration into a count-down.
        start.performClick();
        host.run(1000);
        assertEquals("Stop", start.getText().toString());
        assertEquals("5 min remaining", duration.getText().toString());
        // the boost is read again 20 s on, and some seconds have gone by then
        host.run(18_000);
        assertEquals("5 min remaining", duration.getText().toString());
        host.run(2_000);
        assertEquals("4 min remaining", duration.getText().toString());

        // closed, the zone shows the boosted airflow; opened again, no question and still boosting
        zones.findViewById(R.id.button_close).performClick();
        host.run(1500);
        // The zone page now reports the boosted 200 % as its airflow.
        assertTrue(AppHost.visibleText(Home.page(zones)).endsWith("Ventilation\nAirflow\n200%"));
        Home.page(zones).findViewById(R.id.image_manual_mode).performClick();
        host.run(1500);
        // The button is looked up again because the screen was closed and reopened.
        start = zones.findViewById(R.id.button_start);
        assertEquals("Stop", start.getText().toString());
        start.performClick();
        host.run(1000);
        // opened on a zone ventilating at 200 %, which the slider still selects
        assertEquals("Start", start.getText().toString());
        assertEquals("5 min", ((TextView) zones.findViewById(R.id.text_duration)).getText().toString());
    }

    @Test
    public void aBoostRunningOutGivesTheSettingsBack() throws Exception {
        HomeActivity home = Home.dashboard(host, "", 70);
        CompletableFuture<Boolean> started = new CompletableFuture<>();
        // Starts a boost in room "1" straight through the library, outside the screen; the
        // assertions below expect it at 120 % with at most 15 s remaining.
        Given.lib().startBoostForRoom("1", 120, 15, new BoostForRoomCallback() {
            // The callbacks complete the future, turning an error into an AssertionError that get
            // rethrows wrapped.
            @Override public void onBoostForRoomSuccess(BoostForRoomInfo info) { started.complete(true); }
            @Override public void onBoostForRoomError(String error) { started.completeExceptionally(new AssertionError(error)); }
        });
        // Blocks for up to 10 s until the boost is confirmed, so the screen opens on a running
        // boost.
        started.get(10, TimeUnit.SECONDS);
        ZonesActivity zones = Home.zone(host, home, 1);
        Home.page(zones).findViewById(R.id.image_manual_mode).performClick();
        host.run(500);
        // Never-ask was not ticked in this test, so the dialog shows and must be confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_activate).performClick();
        host.run(1000);
        TextView start = zones.findViewById(R.id.button_start);
        TextView duration = zones.findViewById(R.id.text_duration);
        assertEquals("Stop", start.getText().toString());
        // A range rather than an exact value, because real seconds pass between starting the boost
        // and reading it.
        assertTrue(duration.getText().toString(), duration.getText().toString().matches("1[0-5] s remaining"));
        assertEquals("120%", AppHost.visibleText(zones.findViewById(R.id.view_intensity_value)));

        // read again and again until it has ended, 15 s of real time on
        for (int waited = 0; waited < 600_000 && start.getText().toString().equals("Stop"); waited += 1000) host.run(1000);
        // The loop above stops once the label leaves Stop and gives up after 600 steps of 1 s, so
        // a boost that never ends fails here instead of hanging. Once ended, the screen is back to
        // 30 min and a Start label.
        assertEquals("30 min", duration.getText().toString());
        assertTrue(start.getText().toString().startsWith("Start"));
    }

    @Test
    public void errorsAreToldAndAZoneErrorClosesTheScreen() throws Exception {
        ZonesActivity zones = Home.zone(host, Home.dashboard(host, "", 70), 1);
        Home.page(zones).findViewById(R.id.image_manual_mode).performClick();
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_activate).performClick();
        host.run(1500);

        // Makes the unit unreachable after the screen is open, so the next start fails.
        Home.unitGone();
        zones.findViewById(R.id.button_start).performClick();
        host.run(1000);
        assertEquals("The manual mode could not be changed: The unit cannot be reached on the local network",
                ShadowToast.getTextOfLatestToast());
        // A failed start leaves the button on Start.
        assertTrue(((TextView) zones.findViewById(R.id.button_start)).getText().toString().startsWith("Start"));

        zones.findViewById(R.id.button_close).performClick();
        host.run(1000);
        // Closing with the unit gone shows the offline toast, and the manual mode fragment is no
        // longer in the container.
        assertEquals("Your unit is offline. Check its power and network connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(zones.getSupportFragmentManager().findFragmentById(R.id.view_container) instanceof ManualModeFragment);
    }
}
