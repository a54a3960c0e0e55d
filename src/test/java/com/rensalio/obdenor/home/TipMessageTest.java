/*
 * Robolectric tests for the tip messages on the dashboard and on the zone page. Each test seeds
 * the bathroom humidity that picks the tip: 50 asks how the air feels, 70 links to a page, and 90
 * points to the zone and its manual mode. The user's answers, clicks and swipes are checked
 * against the screen and against the feedback lines the library writes to its log. logged searches
 * those lines with a regular expression.
 */
package com.rensalio.obdenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;

import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tip messages on the dashboard and the zone page, and the feedback each sends. */
@RunWith(RobolectricTestRunner.class)
public class TipMessageTest {

    @Rule
    public final AppHost host = new AppHost();

    /** On a phone 640 dp high, as the small default leaves the answers no room below the text. */
    @Test
    @Config(qualifiers = "h640dp")
    public void anAnswerIsThankedAndSent() throws Exception {
        // Humidity 50 is good air, so the tip asks for an answer instead of giving advice.
        HomeActivity home = Home.dashboard(host, "", 50);
        View tip = home.findViewById(R.id.view_tip_message_container);
        assertEquals("Hide\nHow does the air in your home feel today?\nFresh\nStuffy", AppHost.visibleText(tip));

        Home.withText(tip, "Stuffy").get(0).performClick();
        host.run(100);
        assertEquals("Hide\nThank you for your answer!", AppHost.visibleText(tip));
        // \d+ stands for the number at the end of the message id, which varies from run to run.
        assertTrue(logged("ANSWER on message feel-A1-\\d+: Stuffy"));
        // The thanks are still there after 4 s and gone after 5.5 s, which brackets the 5 s it
        // stays shown.
        host.run(4000);
        assertEquals("Hide\nThank you for your answer!", AppHost.visibleText(tip));
        host.run(1500);
        assertEquals("the thanks go after 5 s", "", AppHost.visibleText(tip));
    }

    @Test
    public void linksOpenTheirPageAndASwipeHidesTheTip() throws Exception {
        HomeActivity home = Home.dashboard(host, "", 70);
        home.findViewById(R.id.view_main).performClick();
        host.run(1000);
        WebView page = home.findViewById(R.id.view_web);
        // The Robolectric shadow records the last URL the WebView was asked to load.
        assertEquals("https://example.com/tips/h2o", shadowOf(page).getLastLoadedUrl());
        assertTrue(logged("CLICK on message tip-A1-1-\\d+"));
        // The web page is closed first, so the dashboard is back in front before the zone is
        // opened.
        home.findViewById(R.id.button_close).performClick();
        host.run(1000);

        // the zone page's tip links to the same page
        ZonesActivity zones = Home.zone(host, home, 1);
        Home.page(zones).findViewById(R.id.view_main).performClick();
        host.run(1000);
        assertEquals("https://example.com/tips/h2o", shadowOf((WebView) zones.findViewById(R.id.view_web)).getLastLoadedUrl());
        zones.findViewById(R.id.button_close).performClick();
        host.run(500);
        zones.onBackPressed();
        host.run(1500);

        // swiped aside, the tip shows its hide button; hidden, it is ignored
        View main = home.findViewById(R.id.view_main);
        View hide = home.findViewById(R.id.button_hide);
        float[] centre = Home.centre(main);
        // The finger starts 100 px right of the tip's centre and moves 150 px left. The tip then
        // slides left by the hide button's width, uncovering it.
        Home.drag(host, home, centre[0] + 100, centre[1], -150, 0);
        assertEquals(-hide.getWidth(), main.getLeft());
        hide.performClick();
        host.run(1000);
        assertEquals("", AppHost.visibleText(home.findViewById(R.id.view_tip_message_container)));
        assertTrue(logged("IGNORE on message tip-A1-1-\\d+"));
    }

    @Test
    public void poorAirLeadsToTheZoneAndToItsManualMode() throws Exception {
        // Humidity 90 is poor air, so the dashboard's tip sends the user to the zone.
        HomeActivity home = Home.dashboard(host, "", 90);
        View tip = home.findViewById(R.id.view_tip_message_container);
        assertEquals("Hide\nThe air in Bathroom needs attention. Open the zone to see why.", AppHost.visibleText(tip));
        tip.findViewById(R.id.view_main).performClick();
        host.runUntil("the zone", () -> host.current() instanceof ZonesActivity);
        host.run(2000);
        View page = Home.page((ZonesActivity) host.current());
        String shown = AppHost.visibleText(page);
        assertTrue(shown, shown.startsWith("Bathroom\nHumidity is high\nDetails\nHide\nHumidity in Bathroom is high. Start a boost to clear the air.\n"));

        // On the zone page the tip offers a boost, and a tap on it asks to switch the zone to
        // manual mode.
        page.findViewById(R.id.view_main).performClick();
        host.run(500);
        assertTrue(Home.dialogText().startsWith("Manual mode\nDo you want to switch this zone to manual mode?"));
        assertTrue(logged("CLICK on message boost-A1-1-\\d+"));
    }

    private static boolean logged(String feedback) throws Exception {
        // Each feedback line in the library log reads "INFO  feedback " followed by the feedback
        // text and a newline. find() matches it anywhere in the log, and the argument is itself a
        // pattern.
        return Pattern.compile("INFO  feedback " + feedback + "\n").matcher(Home.libraryLog()).find();
    }
}
