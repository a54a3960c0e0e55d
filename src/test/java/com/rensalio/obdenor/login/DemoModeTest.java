/*
 * Enters demo mode from the login screen and checks that a write action, long-pressing a zone row,
 * is answered with the demo alert instead. It then quits demo from the side menu. The test expects
 * the app back at login with demo mode off and no linked device. collect walks the window's view
 * tree to find the zone rows by type.
 */
package com.rensalio.obdenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.dashboard.zones.ZoneItemView;
import com.rensalio.obdenor.util.DemoUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The demo house from the login screen, its refused write actions, and quitting it from the menu. */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void showsTheDemoHouseRefusesChangesAndQuitsFromTheMenu() {
        Given.introSeen();
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        host.tap("Demo");
        host.tap("Start demo");
        host.runUntil("the demo dashboard", () -> host.current() instanceof HomeActivity
                && AppHost.visibleText(host.current()).contains("Zones"));
        assertTrue(DemoUtils.isDemoModeActive(RuntimeEnvironment.getApplication()));

        // reordering the zones is a write action: the demo alert comes instead
        host.tap("Zones");
        host.run(1000);
        // Zone rows are gathered from the whole window in tree order. At least two are required,
        // so the second one can be long-pressed.
        List<ZoneItemView> zones = new ArrayList<>();
        collect(host.current().getWindow().getDecorView(), zones);
        assertTrue(zones.size() > 1);
        zones.get(1).performLongClick();
        host.run(300);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(AppHost.visibleText(alert.getWindow().getDecorView()).contains("This is not possible in demo mode."));
        alert.dismiss();

        View menu = host.openMenu();
        // The menu text must match this order exactly, and any run of spaces after DEMO is
        // accepted.
        assertTrue(AppHost.visibleText(menu).matches("D\\nDEMO *\\nQuit demo\\nHome\\nSettings\\nSupport"));
        host.tap("Quit demo");
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        assertFalse(DemoUtils.isDemoModeActive(RuntimeEnvironment.getApplication()));
        // Quitting demo must also leave the library without a linked device.
        assertEquals(null, Given.lib().getLinkedDevice());
    }

    /**
     * Depth-first with the parent checked before its children, so rows are added in layout order.
     */
    private static void collect(View view, List<ZoneItemView> zones) {
        if (view instanceof ZoneItemView) zones.add((ZoneItemView) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), zones);
        }
    }
}
