/*
 * Drives the three flows of the login screen under Robolectric: logging in, checking and
 * completing registration, and requesting a password reset mail. start launches the app and waits
 * for LoginActivity. The helpers type, click and text act on views by id, so each test reads as a
 * script of entries and expected messages. click gives the UI 300 ms after each tap, which the
 * assertions on message labels rely on.
 */
package com.rensalio.obdenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in, registering and resetting a forgotten password on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * The extra 500 ms after LoginActivity appears lets the screen settle before any field is
     * touched.
     */
    private LoginActivity start() {
        host.launch();
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        host.run(500);
        return host.current(LoginActivity.class);
    }

    /** Types into a plain field or into the field inside a password field. */
    static void type(Activity activity, int id, String text) {
        // A password field is a wrapper whose EditText has the id field_input, while a plain field
        // is the EditText itself.
        View view = activity.findViewById(id);
        ((EditText) (view instanceof EditText ? view : view.findViewById(R.id.field_input))).setText(text);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        host.run(300);
    }

    /**
     * A label faded to alpha 0 counts as empty, so a hidden message reads as "" even if it still
     * holds its last text.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getAlpha() == 0f ? "" : view.getText().toString();
    }

    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        Given.linkedUnit();
        // The user is logged out after a linked unit is seeded, so the app opens at login with an
        // account that can log back in.
        Given.lib().logoutUser(null);
        LoginActivity login = start();

        type(login, R.id.login_page_login_email_text, Given.EMAIL);
        type(login, R.id.login_page_login_pwd_text, "Fresh-air-2023");
        click(login, R.id.login_page_login_login_button);
        assertEquals("The email address or password is wrong.", text(login, R.id.login_page_login_invalid_label));

        // Clearing the password must hide the error at once, before any click. An empty password
        // is then rejected just like a wrong one.
        type(login, R.id.login_page_login_pwd_text, "");
        assertEquals("", text(login, R.id.login_page_login_invalid_label));
        click(login, R.id.login_page_login_login_button);
        assertEquals("The email address or password is wrong.", text(login, R.id.login_page_login_invalid_label));
        assertFalse(Given.lib().getIsLoggedIn());

        type(login, R.id.login_page_login_pwd_text, Given.PASSWORD);
        click(login, R.id.login_page_login_login_button);
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.runUntil("the unit's dashboard", () -> AppHost.visibleText(host.current()).contains("Ventilation unit"));
    }

    @Test
    public void registersAfterTheFormChecksAndLogsInWithTheNewAccount() {
        Given.introSeen();
        LoginActivity login = start();
        click(login, R.id.register_page_button);

        // Each row breaks one rule of an otherwise valid entry and names the single message
        // expected. "Sum-24" has 6 characters and is too short. "Ab1-" repeated 33 times gives 132
        // characters and is too long.
        String[][] cases = {
                // first name, last name, e-mail, password, repeated, T&C, privacy -> message
                {"", "Janssens", "jan@example.com", "Summer-2024", "Summer-2024", "y", "y", "Please enter your first name."},
                {"Jan", " ", "jan@example.com", "Summer-2024", "Summer-2024", "y", "y", "Please enter your last name."},
                {"Jan", "Janssens", "jan@example", "Summer-2024", "Summer-2024", "y", "y", "Please enter a valid email address."},
                {"Jan", "Janssens", "jan@example.com", "Summer-2024", "Summer-2025", "y", "y", "The passwords do not match."},
                {"Jan", "Janssens", "jan@example.com", "", "", "y", "y", "The passwords do not match."},
                {"Jan", "Janssens", "jan@example.com", "Sum-24", "Sum-24", "y", "y", "The password is too short."},
                {"Jan", "Janssens", "jan@example.com", repeat("Ab1-", 33), repeat("Ab1-", 33), "y", "y", "The password is too long."},
                {"Jan", "Janssens", "jan@example.com", "summer2024", "summer2024", "y", "y", "The password must contain at least three of: small letters, capitals, digits and other characters."},
                {"Jan", "Janssens", "jan@example.com", "Summer-2024", "Summer-2024", "n", "y", "Please accept the terms and conditions."},
                {"Jan", "Janssens", "jan@example.com", "Summer-2024", "Summer-2024", "y", "n", "Please accept the privacy statement."},
                {"Jan", "Janssens", Given.EMAIL, "Summer-2024", "Summer-2024", "y", "y", "An account with this email address already exists."},
        };
        for (String[] c : cases) {
            fillRegistration(login, c);
            click(login, R.id.login_page_register_register_button);
            // The joined row serves as the assertion message, so a failure shows which case broke.
            assertEquals(String.join("|", c), c[7], text(login, R.id.login_page_register_error_label));
            // the page holder keeps the height measured at the start: the Register button stays whole in it
            View button = login.findViewById(R.id.login_page_register_register_button);
            android.view.ViewGroup holder = login.findViewById(R.id.bottom_view_holder);
            // The button's own bounds are mapped into the holder's coordinates. Their bottom must
            // fit inside the holder's height minus its bottom padding, so a message cannot push
            // the button out.
            android.graphics.Rect whole = new android.graphics.Rect(0, 0, button.getWidth(), button.getHeight());
            holder.offsetDescendantRectToMyCoords(button, whole);
            assertTrue(String.join("|", c), whole.bottom <= holder.getHeight() - holder.getPaddingBottom());
        }

        // Small letters, digits and a dash make three of the four character classes, which the
        // form accepts.
        fillRegistration(login, new String[] {"Jan", "Janssens", "jan@example.com", "summer-2024", "summer-2024", "y", "y"});
        click(login, R.id.login_page_register_register_button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_registered).getVisibility());
        assertEquals("jan@example.com", text(login, R.id.layout_registered_email_address));

        click(login, R.id.layout_registered_login_button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_page_login).getVisibility());
        type(login, R.id.login_page_login_email_text, "jan@example.com");
        type(login, R.id.login_page_login_pwd_text, "summer-2024");
        click(login, R.id.login_page_login_login_button);
        // With the new account, login ends in the device search, not on the dashboard.
        host.runUntil("the device search", () -> host.current() instanceof SearchDeviceActivity);
        // the names went to the cloud in their places: the menu header greets the new user
        host.run(500);
        ((android.support.v4.widget.DrawerLayout) host.current().findViewById(R.id.drawer_main)).openDrawer(android.view.Gravity.START, false);
        host.run(500);
        assertTrue(AppHost.visibleText(host.current().findViewById(R.id.view_user_profile)).contains("Jan Janssens"));
    }

    /**
     * Uses columns 0 to 6 of a row in order and ignores column 7, the message, so the successful
     * entry passes only seven values.
     */
    private static void fillRegistration(Activity login, String[] c) {
        type(login, R.id.login_page_register_name_text, c[0]);
        type(login, R.id.login_page_register_surname_text, c[1]);
        type(login, R.id.login_page_register_email_text, c[2]);
        type(login, R.id.login_page_register_pwd_text, c[3]);
        type(login, R.id.login_page_register_pwd2_text, c[4]);
        ((android.widget.CheckBox) login.findViewById(R.id.login_page_register_tac_checkbox)).setChecked(c[5].equals("y"));
        ((android.widget.CheckBox) login.findViewById(R.id.login_page_register_pp_checkbox)).setChecked(c[6].equals("y"));
    }

    /**
     * Concatenates s times copies; for example, "Ab1-" with 33 gives 132 characters.
     */
    private static String repeat(String s, int times) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < times; i++) text.append(s);
        return text.toString();
    }

    @Test
    public void sendsAResetMailOnlyForAKnownAddress() {
        Given.introSeen();
        LoginActivity login = start();
        click(login, R.id.login_page_login_forgot_pwd_label);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_forgot_password).getVisibility());

        // An unknown address gets the not-found message, and the known address then gets the sent
        // message in the same label.
        type(login, R.id.login_forgot_password_email_text, "nobody@example.com");
        click(login, R.id.login_forgot_password_send_button);
        assertEquals("No account with this email address was found.", text(login, R.id.login_forgot_password_message_label));

        type(login, R.id.login_forgot_password_email_text, Given.EMAIL);
        click(login, R.id.login_forgot_password_send_button);
        assertEquals("An email to reset your password has been sent.", text(login, R.id.login_forgot_password_message_label));

        // Back from the reset form must show layout_home.
        click(login, R.id.login_forgot_password_back_button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_home).getVisibility());
    }

}
