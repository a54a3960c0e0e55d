package com.rensalio.obdenor.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.support.SupportActivity;
import com.rensalio.obdenor.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the five intro pages, whose button leads on from the last one, or closes the intro seen again. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private final AppHost host = new AppHost();

    private static final String[] TITLES = {"Welcome", "Your home breathes", "Every room", "Your profile", "Tips"};

    /** Pages through the intro, checking each page's title and that the button waits for the last page. */
    private Button pageThrough(IntroActivity intro) {
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        Button button = intro.findViewById(R.id.intro_button_start);
        assertEquals(TITLES.length, pager.getAdapter().getCount());
        for (int page = 0; page < TITLES.length; page++) {
            pager.setCurrentItem(page, false);
            host.run(500);
            assertTrue(AppHost.visibleText(pager).startsWith(TITLES[page]));
            assertEquals("page " + page, page == TITLES.length - 1, button.isEnabled());
        }
        return button;
    }

    @Test
    public void firstStartLeadsFromTheLastPageToLogin() {
        host.launch();
        host.runUntil("the intro", () -> host.current() instanceof IntroActivity);
        Button start = pageThrough(host.current(IntroActivity.class));
        assertEquals("Start", start.getText().toString());

        start.performClick();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
    }

    @Test
    public void seenAgainFromSupportItsButtonCloses() throws Exception {
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.openMenu();
        host.tap("Support");
        host.runUntil("support", () -> host.current() instanceof SupportActivity);
        host.tap("See the introduction");
        Button close = pageThrough(host.current(IntroActivity.class));
        assertEquals("Close", close.getText().toString());

        close.performClick();
        host.run(300);
        assertFalse(host.current() instanceof IntroActivity);
        host.current(SupportActivity.class);
    }
}
