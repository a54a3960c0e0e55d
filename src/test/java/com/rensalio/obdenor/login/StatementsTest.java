/*
 * Checks that the privacy statement and the terms open from the register form and from the
 * settings. Each test opens one in an in-app WebPageFragment card and the other in an external
 * browser. opensInACard relies on no app handling https views, so the tap fills
 * view_card_container. opensInABrowser first registers a made-up browser with Robolectric's
 * package manager, so the tap starts an ACTION_VIEW intent instead. Each test runs the card case
 * before the browser case, since the registered browser stays for the rest of that test.
 */
package com.rensalio.obdenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.settings.SettingsActivity;
import com.rensalio.rensonshared.card.WebPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy statement and the terms open in a browser, or in a web page card where none is installed. */
@RunWith(RobolectricTestRunner.class)
public class StatementsTest {

    @Rule
    public final AppHost host = new AppHost();

    /** Taps the view; with no browser the card shows the page, which back closes. */
    private void opensInACard(FragmentActivity activity, int label, String title, String urlPattern) {
        activity.findViewById(label).performClick();
        host.run(500);
        // The card is whatever fragment sits in view_card_container, and the cast fails if it is
        // not a WebPageFragment.
        WebPageFragment card = (WebPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.view_card_container);
        assertTrue(AppHost.visibleText(card.getView()).contains(title));
        // The loaded URL comes from the WebView's shadow, and webView finds that view anywhere in
        // the card's tree.
        String url = shadowOf(webView(card.getView())).getLastLoadedUrl();
        assertTrue(url, url.matches(urlPattern));
        activity.onBackPressed();
        host.run(500);
        // Back must remove the card, leaving the container with no children.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.view_card_container)).getChildCount());
    }

    /** With a browser installed, tapping the view opens the page in it. */
    private void opensInABrowser(FragmentActivity activity, int label, String urlPattern) {
        // A made-up activity with a filter for VIEW on https, in the default category. It is added
        // to the shadow package manager, so the page's intent resolves to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        activity.findViewById(label).performClick();
        // Reads the intent the tap started. No page is loaded in the app, and the intent's action
        // and data are checked instead.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().matches(urlPattern));
        host.run(300);
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void fromTheRegisterForm() {
        Given.introSeen();
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        host.tap("Register");
        LoginActivity login = host.current(LoginActivity.class);

        // The locale part is two letters with an optional dash and two more, so both /en/privacy
        // and /en-gb/privacy match.
        opensInACard(login, R.id.login_page_register_pp_label, "Privacy statement", "https://www\\.example\\.com/[a-z]{2}(-[a-z]{2})?/privacy");
        opensInABrowser(login, R.id.login_page_register_tac_label, "https://www\\.example\\.com/terms");
    }

    @Test
    public void fromTheSettings() throws Exception {
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.openMenu();
        host.tap("Settings");
        SettingsActivity settings = host.current(SettingsActivity.class);
        host.run(500);

        opensInACard(settings, R.id.view_terms_and_conditions, "Terms and conditions", "https://www\\.example\\.com/terms");
        opensInABrowser(settings, R.id.view_privacy_statement, "https://www\\.example\\.com/[a-z]{2}(-[a-z]{2})?/privacy");
    }
}
