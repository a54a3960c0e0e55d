package com.rensalio.obdenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.obdenor.rensonlib.DeviceStateInfo;
import com.obdenor.rensonlib.DeviceStateInfoCallback;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part under Robolectric: what Android's activity manager does for the app. It starts
 * the manifest's launcher activity, brings up each activity the app starts (a cleared task drops
 * the ones below), hands a finished activity's result to the one that started it, answers a
 * runtime permission request as a user who allows it (or refuses, once told), and lets the main
 * looper and the library's worker thread run.
 */
public final class AppHost implements TestRule {

    private static final long STEP_MILLIS = 10;

    /**
     * The app's classes that keep state in static fields. Robolectric reuses one class loader for
     * all tests, so what a process start would clear is cleared here. Robolectric has already run
     * the application's onCreate for this test when the host is made, so the classes whose state
     * that sets (FileLogUtils, WifiUtils, WifiBindingUtils) are left as it set them.
     */
    private static final String[] STATIC_STATE = {
            "com.rensalio.obdenor.util.SessionUtils",
            "com.rensalio.obdenor.feature.home.manual.ManualModePrefs",
            "com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils",
            "com.rensalio.rensonshared.util.LocaleUtils",
            "com.rensalio.rensonshared.util.PreferenceUtils",
            "com.rensalio.rensonshared.feature.reachability.ReachabilityMvpPresenterUtils",
    };

    /** The library of the app the previous host ran, which stays in memory with its monitors. */
    private static com.obdenor.rensonlib.ObdenorConsumerLib previousLibrary;

    /** The units file the run was started with (-Drensonjni.units), before any test set its own. */
    private static final String RUN_UNITS = System.getProperty("rensonjni.units");

    private final Application application = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.List<Intent> outside = new java.util.ArrayList<>();
    private boolean refusePermissions;

    /**
     * A host for a fresh process of the app, on the run's units file, with the internet probe
     * pointed at a port of this machine where nothing listens.
     */
    public AppHost() {
        // Frames come as the clock runs; by default each requested frame moves the clock on, so
        // a running animation would make seconds of the app pass while a screen is shown.
        ShadowChoreographer.setPaused(true);
        // The previous test's app is gone with its process on a device; here its library goes on
        // monitoring and would report into the app's static monitors, so it is stopped and silenced.
        if (previousLibrary != null) silence(previousLibrary);
        previousLibrary = ConsumerApplication.getObdenorConsumerLibComponent(application).obdenorConsumerLib();
        if (RUN_UNITS == null) System.clearProperty("rensonjni.units");
        else System.setProperty("rensonjni.units", RUN_UNITS);
        System.setProperty("obdenor.internetProbe", "127.0.0.1:9");
        // Only fields without an initializer, and the static collections, hold state to clear.
        for (String className : STATIC_STATE) {
            try {
                for (java.lang.reflect.Field field : Class.forName(className).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(modifiers)) continue;
                    field.setAccessible(true);
                    if (field.getType() == android.content.BroadcastReceiver.class) {
                        continue; // made by the static initializer, kept as a process keeps it
                    } else if (!java.lang.reflect.Modifier.isFinal(modifiers)) {
                        field.set(null, field.getType() == boolean.class ? (Object) false : null);
                    } else if (field.get(null) instanceof java.util.Collection) {
                        ((java.util.Collection<?>) field.get(null)).clear();
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // ButterKnife's debounce flag starts on; a click at the end of an earlier test whose
        // re-enabling post never ran would leave it off.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void silence(com.obdenor.rensonlib.ObdenorConsumerLib library) {
        library.stopMonitoringLinkedDeviceAvailability();
        library.setLinkedDeviceAvailabilityCallback(null);
        library.setLinkedDevicesUpdatedCallback(null);
        library.setLoggedOutCallback(null);
        library.stopMonitoringWifiNetworkState();
        library.stopDeviceDiscovery();
    }

    /**
     * After the test the library is silenced and its worker has answered every call made before,
     * so no late answer is posted to the main looper while Robolectric sets up the next test.
     */
    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    silence(previousLibrary);
                    CompletableFuture<Void> answered = new CompletableFuture<>();
                    previousLibrary.getDeviceState(new DeviceStateInfoCallback() {
                        @Override public void onChanged(DeviceStateInfo value) { answered.complete(null); }
                        @Override public void onError(String error) { answered.complete(null); }
                    });
                    answered.completeOnTimeout(null, 10, TimeUnit.SECONDS).join();
                }
            }
        };
    }

    /** Starts the launcher activity of the manifest. */
    public Activity launch() {
        return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** The activity on top, after bringing up what the app started and closing what it finished. */
    public Activity current() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                allowPermissions(next);
                changed = true;
            } else if (next != null && next.getComponent() == null) {
                outside.add(next); // a browser, a share sheet, the system settings: not this app
                changed = true;
            } else if (next != null) {
                start(next);
                changed = true;
            } else if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                finishTop();
                changed = true;
            }
        }
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The intents the app sent outside itself (no component of its own), oldest first. */
    public java.util.List<Intent> outsideIntents() {
        current();
        return outside;
    }

    /** The activity on top, which must be of the given class. */
    public <A extends Activity> A current(Class<A> activityClass) {
        Activity activity = current();
        if (!activityClass.isInstance(activity)) {
            throw new AssertionError("expected " + activityClass.getSimpleName() + " on top, found " + activity);
        }
        return activityClass.cast(activity);
    }

    /** Runs the app for the given time of its clock, letting background work post its results. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += STEP_MILLIS) {
            step();
        }
        current();
    }

    /**
     * Runs the app until the condition holds (and one frame more), for at most 20 seconds of its
     * clock, and for at least 5 seconds of wall time: the library's monitors and a unit's boot run
     * on wall time, which a fast machine's 20 seconds of the app's clock may not reach.
     */
    public void runUntil(String what, BooleanSupplier condition) {
        long wallEnd = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        for (long t = 0; t < 20_000 || System.nanoTime() < wallEnd; t += STEP_MILLIS) {
            current();
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // lays it out
                return;
            }
            step();
        }
        throw new AssertionError("timed out waiting for " + what + "; on top: " + current()
                + ", showing: " + visibleText(current()));
    }

    /** The user leaves the app: the activity on top is paused and stopped. */
    public void background() {
        current();
        stack.peek().pause().stop();
    }

    /** The screen turns: the activity on top is made again from the state it saved. */
    public Activity recreate() {
        current();
        ActivityController<? extends Activity> old = stack.pop();
        android.os.Bundle state = new android.os.Bundle();
        old.pause().stop().saveInstanceState(state).destroy();
        stack.push(Robolectric.buildActivity(old.get().getClass(), old.get().getIntent()).setup(state));
        run(500);
        return current();
    }

    /** The user comes back: the activity on top starts and resumes again. */
    public void foreground() {
        stack.peek().restart().resume();
        current();
    }

    /** Opens the side menu of the activity on top, as a swipe from the edge does; gives its view. */
    public View openMenu() {
        Activity top = current();
        ((DrawerLayout) top.findViewById(R.id.drawer_main)).openDrawer(Gravity.START, false);
        run(100);
        return top.findViewById(R.id.fragment_menu);
    }

    /** Taps the shown text on the activity on top: the nearest view from the text up that takes clicks. */
    public void tap(String text) {
        View decor = current().getWindow().getDecorView();
        View view = shownWithText(decor, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not shown in: " + visibleText(decor));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        run(300);
    }

    private static View shownWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = shownWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of every shown TextView of the activity, top to bottom. */
    public static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        if (activity != null) collectText(activity.getWindow().getDecorView(), text);
        return text.toString().trim();
    }

    /** The text of every shown TextView under the view. */
    public static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString().trim();
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        drawingTimeNow(decor);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private static void collectText(View view, StringBuilder text) {
        // Shown means visible and at least partly on the screen (ViewPager pages beside the
        // current one are laid out off it).
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.length() > 0) text.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text);
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(STEP_MILLIS, TimeUnit.MILLISECONDS);
        drawFrame();
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Android draws the top window again when its views have changed; Robolectric draws nothing,
     * so what moves on only while drawn (the drawer sliding open or shut) would never settle.
     */
    private void drawFrame() {
        if (stack.isEmpty()) return;
        View decor = stack.peek().get().getWindow().getDecorView();
        if (decor.getWidth() == 0 || !decor.isDirty()) return;
        drawingTimeNow(decor);
        android.graphics.Picture frame = new android.graphics.Picture();
        decor.draw(frame.beginRecording(decor.getWidth(), decor.getHeight()));
        frame.endRecording();
    }

    /** The window's drawing time, by which view animations move on, is the app's clock now. */
    private static void drawingTimeNow(View decor) {
        try {
            java.lang.reflect.Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(decor);
            java.lang.reflect.Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(info, android.os.SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Activity start(Intent intent) {
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().saveInstanceState(new android.os.Bundle()).stop();
        }
        stack.push(Robolectric.buildActivity(activityClass, intent).setup());
        return stack.peek().get();
    }

    /** From now on the user refuses what the app asks for in the system's permission dialog. */
    public void refusePermissions() {
        refusePermissions = true;
    }

    /** The system's permission dialog, where the user allows what the top activity asks for (or refuses). */
    private void allowPermissions(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        if (refusePermissions) {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        } else {
            shadowOf(application).grantPermissions(names);
        }
        Activity activity = stack.peek().get();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent(request.getAction())
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private void finishTop() {
        ActivityController<? extends Activity> finished = stack.pop();
        Activity child = finished.get();
        finished.pause().stop().destroy();
        if (stack.isEmpty()) return;
        ActivityController<? extends Activity> parent = stack.peek();
        if (shadowOf(parent.get()).peekNextStartedActivityForResult() != null) {
            ShadowResult.deliver(parent.get(), child);
        }
        parent.restart().resume();
    }

    /** Hands a finished activity's result to the activity that started it for one. */
    private static final class ShadowResult {
        static void deliver(Activity parent, Activity child) {
            org.robolectric.shadows.ShadowActivity.IntentForResult request =
                    shadowOf(parent).getNextStartedActivityForResult();
            shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(),
                    shadowOf(child).getResultIntent());
        }
    }
}
