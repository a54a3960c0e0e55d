/*
 * Opens support from the dashboard menu and checks each row: contact and the portal as web page
 * cards or outside apps, the FAQ with markdown answers, the intro shown again, and a hidden debug
 * row for log files. Cards stack in one container, and back or Close removes the top one.
 * Robolectric shadows of the web view, the package manager and the application let the test read
 * the loaded URL and the outgoing intents directly. The debug row appears only after three quick
 * taps on the title while the overview is on top, and then stays.
 */
package com.rensalio.obdenor.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.support.SupportActivity;
import com.rensalio.obdenor.intro.IntroActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.noties.markwon.spans.StrongEmphasisSpan;

/** Contact, the portal, the FAQ, the intro again and the debug logs, from the menu's Support. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Rule
    public final AppHost host = new AppHost();
    /**
     * The application whose shadows report started activities and let the test register a browser.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /** The URL the web page card on top loads. */
    private String webPage(SupportActivity support) {
        return shadowOf((WebView) support.findViewById(R.id.view_web)).getLastLoadedUrl();
    }

    /** What the app asked another app to do, taken before the host would bring it up. */
    private Intent leftTheApp() {
        // Robolectric queues the activities the app starts; this takes the next one off that
        // queue, so each call returns a different intent.
        return shadowOf(application).getNextStartedActivity();
    }

    /** Taps the action of the card on top. */
    private static void cardAction(SupportActivity support) {
        // The top card's fragment owns the action text; the log cards use it for Share.
        support.getSupportFragmentManager().findFragmentById(R.id.view_card_container).getView()
                .findViewById(R.id.text_action).performClick();
    }

    @Test
    public void contactShowsTheWebPageCardOrOpensTheBrowser() throws Exception {
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);

        // No app handles https links yet, so contact opens as a web page card inside support.
        support.findViewById(R.id.view_contact).performClick();
        host.run(500);
        assertEquals("Close\nContact", Screens.card(support));
        assertEquals("https://www.example.com/en-gb/contact", webPage(support));
        support.onBackPressed();
        host.run(500);
        assertEquals("", Screens.card(support));

        // Registers an activity with an https VIEW filter; from then on contact hands the link to
        // it and no card is shown.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, web);
        support.findViewById(R.id.view_contact).performClick();
        Intent view = leftTheApp();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.example.com/en-gb/contact"), view.getData());
        host.run(500);
        assertEquals("", Screens.card(support));
    }

    @Test
    public void thePortalOpensOnlyOnceConfirmed() throws Exception {
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);

        support.findViewById(R.id.view_lio_portal).performClick();
        host.run(500);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Online portal\nYou are leaving the app to visit the online portal in your browser.\nCancel\nContinue",
                AppHost.visibleText(dialog));
        // Cancel closes the dialog without any card.
        dialog.findViewById(R.id.button_negative).performClick();
        host.run(500);
        assertEquals("", Screens.card(support));

        support.findViewById(R.id.view_lio_portal).performClick();
        host.run(500);
        // Continue shows the portal in a web page card.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        host.run(500);
        assertEquals("Close\nOnline portal", Screens.card(support));
        assertEquals("https://portal.example.com/", webPage(support));
    }

    @Test
    public void theFaqSectionsAndAQuestionsMarkdownAnswer() throws Exception {
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);

        support.findViewById(R.id.view_faq).performClick();
        host.run(500);
        assertTrue(AppHost.visibleText(support), AppHost.visibleText(support).startsWith("Frequently asked questions\n"
                + "Ventilation\nWhy does my unit ventilate more at some times of the day?\nWhat does a boost do?\n"
                + "What are the ventilation profiles?\nNetwork\nHow do I connect my unit to my Wi-Fi network?\n"));

        host.tap("What are the ventilation profiles?");
        assertEquals("Close\nQuestion\nWhat are the ventilation profiles?\nEco saves energy and ventilates less.\n"
                + "Health balances fresh air and energy.\nIntense ventilates most when the air gets worse.", Screens.card(support));
        Spanned answer = (Spanned) ((TextView) support.findViewById(R.id.text_answer)).getText();
        // The answer's first word is bold on its own, ending at offset 3 after Eco, and three bold
        // spans appear in total.
        StrongEmphasisSpan[] bold = answer.getSpans(0, 3, StrongEmphasisSpan.class);
        assertEquals(1, bold.length);
        assertEquals(3, answer.getSpanEnd(bold[0]));
        assertEquals(3, answer.getSpans(0, answer.length(), StrongEmphasisSpan.class).length);

        // Close removes the question card and leaves the FAQ list.
        support.findViewById(R.id.button_close).performClick();
        host.run(500);
        assertEquals("", Screens.card(support));
        assertTrue(AppHost.visibleText(support).contains("What does a boost do?"));
    }

    @Test
    public void theIntroAgainClosesBackToSupport() throws Exception {
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);

        // Opened from support, the intro ends with Close, which returns to the same support
        // activity rather than a new one.
        support.findViewById(R.id.view_see_intro).performClick();
        host.runUntil("the intro", () -> host.current() instanceof IntroActivity);
        TextView close = host.current().findViewById(R.id.intro_button_start);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        host.runUntil("support", () -> host.current() == support);
    }

    @Test
    public void debugLogsListedOpenedAndShared() throws Exception {
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);
        View title = support.findViewById(R.id.toolbar).findViewById(R.id.text_title);
        // Three taps 300 ms apart show the debug row.
        for (int i = 0; i < 3; i++) {
            Screens.touch(title);
            host.run(300);
        }
        assertTrue(support.findViewById(R.id.view_debug).isShown());

        // Exactly one library log, named with an eight-digit stamp, and the app's own log are
        // expected in the external files folder; both are listed with their sizes.
        File[] libLogs = application.getExternalFilesDir(null).listFiles((dir, name) -> name.matches("rensonlib-\\d{8}\\.log"));
        assertEquals(1, libLogs.length);
        File libLog = libLogs[0];
        File appLog = new File(application.getExternalFilesDir(null), "local_log.txt");
        support.findViewById(R.id.view_debug).performClick();
        host.run(500);
        String logs = Screens.card(support);
        assertTrue(logs, logs.matches("Close\nLog files\nShare\n" + libLog.getName() + "\n\\d+ bytes\n" + appLog.getName() + "\n\\d+ bytes"));

        // Tapping a log opens it as a file URL in the web view card; Share then starts an intent
        // that carries an ACTION_SEND of text through the app's file provider.
        host.tap(libLog.getName());
        assertEquals("Close\n" + libLog.getName() + "\nShare", Screens.card(support));
        assertEquals("file:///" + libLog.getAbsolutePath(), webPage(support));
        cardAction(support);
        Intent send = leftTheApp().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.rensalio.obdenor.fileprovider", shared.getAuthority());
        // Querying the shared Uri through the content resolver must give the log's own file name.
        try (Cursor file = application.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(libLog.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }

        host.run(500);
        // Back on the list card, Share sends both logs at once, the library log under the same Uri
        // as before.
        support.onBackPressed();
        host.run(500);
        cardAction(support);
        Intent sendAll = leftTheApp().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sendAll.getAction());
        ArrayList<Uri> all = sendAll.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, all.size());
        assertTrue(all.contains(shared));

        // a log file that is no longer there is not listed
        host.run(500);
        support.onBackPressed();
        host.run(500);
        // With the app log deleted, reopening the list shows only the library log.
        assertTrue(appLog.delete());
        support.findViewById(R.id.view_debug).performClick();
        host.run(500);
        logs = Screens.card(support);
        assertTrue(logs, logs.matches("Close\nLog files\nShare\n" + libLog.getName() + "\n\\d+ bytes"));
    }

    @Test
    public void debugRowNeedsThreeTitleTapsEachWithinASecondOnTheOverview() throws Exception {
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);
        View title = support.findViewById(R.id.toolbar).findViewById(R.id.text_title);
        View debugRow = support.findViewById(R.id.view_debug);
        assertFalse(debugRow.isShown());

        // taps while the FAQ is on top are not counted
        support.findViewById(R.id.view_faq).performClick();
        host.run(500);
        for (int i = 0; i < 3; i++) {
            Screens.touch(title);
            host.run(300);
        }
        support.onBackPressed();
        host.run(500);
        assertFalse(debugRow.isShown());

        // the first tap is forgotten after a second; the next two count 2
        Screens.touch(title);
        // Taps land at 0, 1200, 2100 and 2200 ms, so the gaps are 1200, 900 and 100 ms: the row
        // stays hidden after the third tap and shows after the fourth.
        host.run(1200);
        Screens.touch(title);
        host.run(900);
        Screens.touch(title);
        host.run(100);
        assertFalse(debugRow.isShown());
        Screens.touch(title);
        host.run(100);
        assertTrue(debugRow.isShown());

        // the row stays for later visits
        Screens.touch(Screens.menuOption(host.openMenu(), "Support"));
        // A new support activity opens, and it shows the row without any taps.
        host.runUntil("support again", () -> host.current() != support);
        host.run(500);
        assertTrue(host.current().findViewById(R.id.view_debug).isShown());
    }
}
