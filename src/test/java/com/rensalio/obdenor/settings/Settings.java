package com.rensalio.obdenor.settings;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.DeviceStateInfo;
import com.obdenor.rensonlib.DeviceStateInfoCallback;
import com.obdenor.rensonlib.UnlinkDeviceCallback;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.settings.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The way to the settings screens, and the user's and the world's part the settings tests share. */
final class Settings {

    private Settings() {
    }

    /** Launches the app (a linked unit given), taps the side menu's Settings and waits for its screen. */
    static SettingsActivity open(AppHost host) {
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.openMenu();
        host.tap(host.current().getString(R.string.label_menu_settings));
        host.runUntil("the settings", () -> host.current() instanceof SettingsActivity);
        host.run(500);
        return host.current(SettingsActivity.class);
    }

    /** Taps a row of the screen on top and lets the app answer. */
    static void tap(AppHost host, int id) {
        shown(host.current(), id).performClick();
        host.run(500);
    }

    // ---- the world: units on the network, another phone, the phone's Wi-Fi

    /** The default units file, as JSON to change. */
    static JSONObject unitsFile() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/rensonjni/units.json")), StandardCharsets.UTF_8));
    }

    /** The default units file with a second unit, in the attic, on the same network. */
    static JSONObject twoUnits() throws Exception {
        JSONObject file = unitsFile();
        file.getJSONArray("units").put(new JSONObject()
                .put("serial", "250110P0533").put("warranty", "2718281").put("name", "Attic unit")
                .put("firmware", "2.4.1").put("ip", "192.168.1.41").put("mac", "70:B3:D5:4A:12:1D")
                .put("ssid", "Peeters-Home")
                .put("zones", new JSONArray()
                        .put(new JSONObject().put("id", "0").put("name", "Home").put("type", "HOUSE"))
                        .put(new JSONObject().put("id", "1").put("name", "Attic room").put("type", "BEDROOM")
                                .put("sensors", new JSONArray().put("CO2")).put("nominal", 40))));
        return file;
    }

    /** Another phone of the account unlinks the unit. */
    static void unlinkedElsewhere(CloudDevice unit) throws Exception {
        CompletableFuture<Boolean> unlinked = new CompletableFuture<>();
        Given.lib().unlinkDevice(unit, new UnlinkDeviceCallback() {
            @Override public void onUnlinkDeviceSuccess() { unlinked.complete(true); }
            @Override public void onUnlinkDeviceError(String error) { unlinked.completeExceptionally(new AssertionError(error)); }
        });
        unlinked.get(10, TimeUnit.SECONDS);
    }

    /**
     * The units drop off the network for the moment the user acts: the unit answers the call the
     * action makes as unreachable, and is back before the availability monitor looks again.
     */
    static void unreachableWhile(JSONObject units, Runnable action) throws Exception {
        Given.units(new JSONObject(units.toString()).put("units", new JSONArray()).toString());
        action.run();
        // The library answers in call order: a call made now is answered after the action's.
        CompletableFuture<Boolean> answered = new CompletableFuture<>();
        Given.lib().getDeviceState(new DeviceStateInfoCallback() {
            @Override public void onChanged(DeviceStateInfo info) { answered.complete(true); }
            @Override public void onError(String error) { answered.complete(true); }
        });
        answered.get(10, TimeUnit.SECONDS);
        Given.units(units.toString());
    }

    // ---- the screen

    /** The shown view with the id (screens below the top one keep their views). */
    @SuppressWarnings("unchecked")
    static <V extends View> V shown(Activity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        if (view == null) throw new AssertionError("no shown " + activity.getResources().getResourceEntryName(id)
                + " in " + AppHost.visibleText(activity));
        return (V) view;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of a preference row (title and value) of the screen on top. */
    static String row(Activity activity, int id) {
        return AppHost.visibleText((View) shown(activity, id)).replace('\n', ' ');
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + AppHost.visibleText(list));
    }

    /** Taps a text action of the toolbar and lets the app answer. */
    static void tapAction(AppHost host, int id) {
        action(host.current(), id).run();
        host.run(500);
    }

    /** The tap on a text action of the toolbar. */
    static Runnable action(Activity activity, int id) {
        View action = ((Toolbar) activity.findViewById(R.id.toolbar)).findViewById(id);
        return action::performClick;
    }

    /** Types into an editable row and ends with the keyboard's Done. */
    static void edit(AppHost host, int id, String text) {
        View row = shown(host.current(), id);
        row.findViewById(R.id.layout_non_editable).performClick();
        EditText field = row.findViewById(R.id.field_value);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.run(500);
    }

    /** A finger puts the slider's thumb on the given step and holds it there. */
    static SeekBar drag(AppHost host, View sliderRow, int step) {
        SeekBar bar = sliderRow.findViewById(R.id.slider_value);
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = bar.getPaddingLeft() + width * bar.getProgress() / (float) bar.getMax();
        float to = bar.getPaddingLeft() + width * step / (float) bar.getMax();
        // The finger goes a little past the step first, as far as a drag needs to start.
        float past = to + (to < from ? -40 : 40);
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, bar.getHeight() / 2f, 0));
        for (float x : new float[] {(from + past) / 2, past, (past + to) / 2, to}) {
            host.run(10);
            bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, bar.getHeight() / 2f, 0));
        }
        return bar;
    }

    /** The finger lets go of the slider. */
    static void release(SeekBar bar) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * bar.getProgress() / (float) bar.getMax(),
                bar.getHeight() / 2f, 0));
    }

    /** A finger swipes the row to the left across the list and lets go. */
    static void swipeLeft(AppHost host, RecyclerView list, View row) {
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int move = 1; move <= 10; move++) {
            host.run(10);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - move * x / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, y, 0));
        host.run(1000);
    }

    // ---- dialogs

    /** The dialog on screen, or null. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? "" : AppHost.visibleText(dialog.getWindow().getDecorView()).replace('\n', ' ');
    }

    /** Taps a button of the dialog on screen and lets the app answer. */
    static void tapInDialog(AppHost host, int id) {
        button(id).run();
        host.run(500);
    }

    /** The tap on a button of the dialog on screen. */
    static Runnable button(int id) {
        View button = dialog().getWindow().getDecorView().findViewById(id);
        return button::performClick;
    }

    /** Turns the time picker on screen to the time; OK is tapped by the caller's action. */
    static Runnable pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) dialog();
        dialog.updateTime(hour, minute);
        return () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Turns the number picker on screen to the number; OK is tapped by the caller's action. */
    static Runnable pickNumber(int number) {
        View picker = dialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewById(R.id.number_picker)).setValue(number);
        return () -> picker.findViewById(R.id.button_ok).performClick();
    }
}
