/*
 * Drives the support screen against a units stub whose reported error codes each test rewrites,
 * and follows the errors from the side menu's count through the list, a detail card and a
 * solution. Only codes with a description are counted and listed. The menu reads the errors again
 * on a five-minute timer, so a rewrite of the stub mid-test shows only after that interval.
 * Refresh is checked through the library itself, whose callbacks are turned into futures. An
 * unreachable unit makes refresh fail, closes the errors list and disables its row.
 */
package com.rensalio.obdenor.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.obdenor.rensonlib.DeviceErrorsCallback;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DeviceStateInfo;
import com.obdenor.rensonlib.DeviceStateInfoCallback;
import com.obdenor.rensonlib.DeviceState;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.support.SupportActivity;
import com.rensalio.obdenor.feature.support.global.SupportFragment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.noties.markwon.spans.StrongEmphasisSpan;

/** The device errors from the menu's badge to a solution, and refreshing the unit from the list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceErrorsTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * The errors entry of the stub as read from disk; unitReports swaps exactly this text, so it
     * must match the file character for character.
     */
    private static final String DEFAULT_ERRORS = "\"errors\": [\"301.00\"]";

    /** The default units file, its unit reporting these error codes (null: no unit on the network). */
    private static void unitReports(String... codes) throws IOException {
        // The relative path resolves against the working directory the tests run in.
        String units = new String(Files.readAllBytes(Paths.get("stubs/rensonjni/units.json")), StandardCharsets.UTF_8);
        // Guards the replace below: String.replace returns the text unchanged when the target is
        // missing, which would silently keep 301.00.
        assertTrue("the default unit reports 301.00", units.contains(DEFAULT_ERRORS));
        // With null, the regex cuts everything from the units array to the end and writes an empty
        // array and the closing brace, so no unit exists; otherwise codes 301.00 and 101.30 become
        // "errors": ["301.00", "101.30"].
        Given.units(codes == null ? units.replaceAll("(?s)\"units\": \\[.*", "\"units\": []}")
                : units.replace(DEFAULT_ERRORS, "\"errors\": [\"" + String.join("\", \"", codes) + "\"]"));
    }

    private static String errorCount(SupportActivity support) {
        TextView count = support.findViewById(R.id.text_number_of_errors);
        // A hidden count reads as empty, so a badge that is not shown differs from one showing a
        // number.
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void errorsFromTheMenuBadgeToASolution() throws Exception {
        unitReports("301.00", "101.30", "999.00", "104.00");
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);

        // 999.00 has no description: it is neither counted nor listed
        assertEquals("3", errorCount(support));
        // The side menu's Support option shows the same count as the screen's own badge.
        assertEquals("3", ((TextView) Screens.menuOption(support.findViewById(R.id.fragment_menu), "Support").findViewById(R.id.text_indicator)).getText().toString());
        support.findViewById(R.id.view_device_failure).performClick();
        host.run(500);
        String list = AppHost.visibleText(support);
        // Each listed error brings a date and time line and a severity with its description; (?s)
        // lets .* run across whatever lines lie between entries.
        assertTrue(list, list.matches("(?s)Device errors\n\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d\n301.00 - Maintenance due\n"
                + "Warning - The unit has run long enough to need cleaning.\n.*\n101.30 - Valve blocked\n"
                + "Critical - A valve cannot reach the position the unit asks for.\n.*\n104.00 - Sensor not responding.*"));
        assertFalse(list, list.contains("999"));

        host.tap("104.00 - Sensor not responding");
        String details = Screens.card(support);
        assertTrue(details, details.matches("(?s)Close\n104.00 - Sensor not responding\n\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d\n"
                + "Warning - A sensor module does not answer the unit.\nSolutions\nRestart the unit"));

        host.tap("Restart the unit");
        assertEquals("Close\nSolution\nUse Refresh device below. If the error comes back, contact your installer.", Screens.card(support));
        // The solution text comes from markdown; its bold span must cover exactly the words
        // Refresh device.
        Spanned solution = (Spanned) ((TextView) support.findViewById(R.id.text_details)).getText();
        StrongEmphasisSpan bold = solution.getSpans(0, solution.length(), StrongEmphasisSpan.class)[0];
        assertEquals("Refresh device", solution.subSequence(solution.getSpanStart(bold), solution.getSpanEnd(bold)).toString());

        // The first back closes the solution and the second the details; the list stays
        // underneath.
        support.onBackPressed();
        host.run(500);
        support.onBackPressed();
        host.run(500);
        assertEquals("", Screens.card(support));
        assertTrue(AppHost.visibleText(support).contains("101.30 - Valve blocked"));
    }

    @Test
    public void theMenuPollsEveryFiveMinutesAndRefreshClearsAndRestarts() throws Exception {
        unitReports("301.00");
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);
        assertEquals("1", errorCount(support));

        unitReports("301.00", "101.30", "201.00");
        // At four minutes the count is still 1; only after five minutes plus 500 ms does the poll
        // pick up the three codes.
        host.run(TimeUnit.MINUTES.toMillis(4));
        assertEquals("1", errorCount(support));
        host.run(TimeUnit.MINUTES.toMillis(1) + 500);
        assertEquals("3", errorCount(support));

        support.findViewById(R.id.view_device_failure).performClick();
        host.run(500);
        support.findViewById(R.id.button_refresh).performClick();
        host.run(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The futures turn the library callbacks into values the test can wait on for up to ten
        // seconds, and an error callback fails the test.
        CompletableFuture<ArrayList<DeviceGenericError>> errors = new CompletableFuture<>();
        Given.lib().getDeviceErrors(new DeviceErrorsCallback() {
            @Override public void onDeviceErrorsSuccess(ArrayList<DeviceGenericError> value) { errors.complete(value); }
            @Override public void onDeviceErrorsError(String error) { errors.completeExceptionally(new AssertionError(error)); }
        });
        // After refresh the unit reports no errors and is starting again.
        assertTrue(errors.get(10, TimeUnit.SECONDS).isEmpty());
        CompletableFuture<DeviceState> state = new CompletableFuture<>();
        Given.lib().getDeviceState(new DeviceStateInfoCallback() {
            @Override public void onChanged(DeviceStateInfo info) { state.complete(info.getState()); }
            @Override public void onError(String error) { state.completeExceptionally(new AssertionError(error)); }
        });
        assertEquals(DeviceState.STARTING, state.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void anUnreachableUnitFailsTheRefreshAndClosesTheErrors() throws Exception {
        unitReports("301.00", "201.00");
        Given.linkedUnit();
        SupportActivity support = Screens.openSupport(host);
        support.findViewById(R.id.view_device_failure).performClick();
        host.run(500);

        // The cast passes a null array rather than an array holding one null, which unitReports
        // reads as no unit on the network.
        unitReports((String[]) null);
        support.findViewById(R.id.button_refresh).performClick();
        host.runUntil("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The device could not be refreshed: The unit cannot be reached on the local network",
                ShadowToast.getTextOfLatestToast());

        host.runUntil("the overview", () -> support.getSupportFragmentManager()
                .findFragmentById(R.id.view_container) instanceof SupportFragment);
        // Once the overview is back, a second toast says the device is unavailable, and the errors
        // row is disabled and dimmed to 30% opacity.
        assertEquals("The device is not available right now.", ShadowToast.getTextOfLatestToast());
        View row = support.findViewById(R.id.view_device_failure);
        assertFalse(row.isEnabled());
        assertEquals(0.3f, row.getAlpha(), 0.001f);
    }
}
