/*
 * Drives a first start through the intro pager under Robolectric. The app is launched and each
 * page is shown in turn, with its visible text checked against TITLES. The start button must be
 * enabled only on the last page, and clicking it there must lead to LoginActivity.
 */
package com.rensalio.obdenor.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The five intro pages, whose button leads on from the last one (seen again from Support: SupportTest). */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Expected opening text of each page, in pager order. Its length also sets the expected page
     * count and the last index, which is 4.
     */
    private static final String[] TITLES = {"Welcome", "Your home breathes", "Every room", "Your profile", "Tips"};

    @Test
    public void firstStartLeadsFromTheLastPageToLogin() {
        host.launch();
        host.runUntil("the intro", () -> host.current() instanceof IntroActivity);
        IntroActivity intro = host.current(IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        Button start = intro.findViewById(R.id.intro_button_start);
        assertEquals(TITLES.length, pager.getAdapter().getCount());
        // the button waits for the last page
        for (int page = 0; page < TITLES.length; page++) {
            // Passing false skips the scroll animation, and the 500 ms run then lets the page
            // settle before its text is read.
            pager.setCurrentItem(page, false);
            host.run(500);
            assertTrue(AppHost.visibleText(pager).startsWith(TITLES[page]));
            // Only index TITLES.length - 1 = 4 may have the button enabled, and the message names
            // the page index that failed.
            assertEquals("page " + page, page == TITLES.length - 1, start.isEnabled());
        }
        assertEquals("Start", start.getText().toString());

        start.performClick();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
    }
}
