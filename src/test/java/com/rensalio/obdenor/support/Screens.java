package com.rensalio.obdenor.support;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.support.SupportActivity;
import com.rensalio.rensonshared.menu.MenuOptionView;

/** The user's way to the support screens and taps on what they show. */
final class Screens {

    private Screens() {
    }

    /** From the launcher to the dashboard, then the menu button and the drawer's Support. */
    static SupportActivity openSupport(AppHost host) {
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.run(500);
        openMenu(host.current());
        host.run(500);
        touch(menuOption(host.current(), "Support"));
        host.runUntil("support", () -> host.current() instanceof SupportActivity);
        host.run(500);
        return host.current(SupportActivity.class);
    }

    /** Taps the toolbar's menu button, which opens the drawer. */
    static void openMenu(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** The drawer's option with the text. */
    static MenuOptionView menuOption(Activity activity, String text) {
        View option = find(activity.findViewById(R.id.fragment_menu), text, false);
        while (!(option instanceof MenuOptionView)) option = (View) option.getParent();
        return (MenuOptionView) option;
    }

    /** A finger's tap on the middle of the view, as the window gets it. */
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

    /** Taps the shown text under the root: the click goes to the nearest view that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text, true);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + AppHost.visibleText(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The top-most text view under the root with exactly this text. */
    static TextView find(View root, String text, boolean shown) {
        if (shown && !root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text shown on the card on top, or on the screen when no card is shown. */
    static String card(Activity activity) {
        return AppHost.visibleText(activity.findViewById(R.id.view_card_container));
    }
}
