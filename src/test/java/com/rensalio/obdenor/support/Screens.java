package com.rensalio.obdenor.support;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.support.SupportActivity;
import com.rensalio.rensonshared.menu.MenuOptionView;

/** The user's way to the support screens. */
final class Screens {

    private Screens() {
    }

    /**
     * From the launcher to the dashboard, then a tap on the side menu's Support; the support screen
     * starts with the menu open, which then slides shut.
     */
    static SupportActivity openSupport(AppHost host) {
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        touch(menuOption(host.openMenu(), "Support"));
        host.runUntil("support", () -> host.current() instanceof SupportActivity);
        DrawerLayout drawer = host.current().findViewById(R.id.drawer_main);
        host.runUntil("the menu shut", () -> !drawer.isDrawerOpen(Gravity.START));
        return host.current(SupportActivity.class);
    }

    /** The side menu's option with the text. */
    static MenuOptionView menuOption(View menu, String text) {
        View option = withText(menu, text);
        while (!(option instanceof MenuOptionView)) option = (View) option.getParent();
        return (MenuOptionView) option;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view, as its window gets it. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text shown on the cards (empty when none is shown). */
    static String card(Activity activity) {
        return AppHost.visibleText(activity.findViewById(R.id.view_card_container));
    }
}
