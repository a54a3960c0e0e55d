/*
 * Robolectric tests that drive the account screen from a real launch. Each test uses openAccount,
 * which sets up a logged-in user with a linked unit, starts the app through the AppHost rule,
 * waits for the dashboard and opens the account from the menu header. The helpers stand in for the
 * user and the system: choosePhoto answers the photo chooser as the gallery or the camera would,
 * while edit and choose fill plain and autocomplete rows. Assertions check both the text on screen
 * and the profile that the library holds afterwards, so a passing test shows that the change
 * reached storage and not only the UI.
 */
package com.rensalio.obdenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserTitle;
import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.account.AccountActivity;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.login.LoginActivity;
import com.rensalio.rensonshared.util.ProfileImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account reached from the menu header: its photo, e-mail, profile, password reset and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * As a JUnit rule the host is built fresh for each test, and openAccount and all the helpers
     * drive the app through this one instance.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** From the dashboard, the menu header opens the account. */
    private AccountActivity openAccount() throws Exception {
        // This must run before launch, because the splash routes on the library state it leaves;
        // otherwise the dashboard wait below would time out.
        Given.linkedUnit();
        host.launch();
        host.runUntil("the dashboard", () -> host.current() instanceof HomeActivity);
        host.openMenu();
        // The menu header shows the default account's full name, and tapping it is what opens
        // AccountActivity.
        host.tap("An Peeters");
        AccountActivity account = host.current(AccountActivity.class);
        // This gives the account screen time to load the profile before callers read its text or
        // views.
        host.run(500);
        return account;
    }

    /**
     * The media store's file scan as Android's media provider answers it: a file handed to the
     * camera as a file Uri gets a content Uri (Android does so for apps that target API 28).
     */
    public static class MediaScan extends ContentProvider {
        /**
         * Answers the scan with a content Uri in the external images collection whose last segment
         * is the absolute hash of the path, so one file path always maps to the same Uri.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                    .appendPath(String.valueOf(Math.abs(path.hashCode()))).build());
            return out;
        }

        /**
         * Only call matters here: onCreate returns true so the provider comes up, and every other
         * operation is an inert no-op.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void showsTheAccountAndTakesAPhotoFromTheGalleryOrTheCamera() throws Exception {
        // This must be registered before the account opens, so that the scan the camera path
        // requests is answered by MediaScan.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        AccountActivity account = openAccount();
        // The expected rows must appear in this order, each on its own line.
        assertTrue(AppHost.visibleText(account).contains("Email address\nan.peeters@example.com\nProfile\nReset password\nLog out"));
        ImageView photo = account.findViewById(R.id.view_profile_image).findViewById(R.id.image);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery pick only works if the resolver can open this Uri, so the JPEG bytes are
        // registered for it first.
        shadowOf(account.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg(640, 480, Color.RED)));
        choosePhoto(account, new Intent().setData(picked), null);
        // A non-empty thumbnail in the library's profile shows that the picked image was stored,
        // not only displayed.
        String fromGallery = Given.lib().getUserProfile().getThumbnail();
        assertFalse(fromGallery.isEmpty());
        assertTrue(shown(photo, Color.RED));

        // The second pick goes through the camera: there is no result data, only the photo written
        // to the temp file. The thumbnail must therefore change and the photo turn blue.
        choosePhoto(account, null, jpeg(300, 500, Color.BLUE));
        assertNotEquals(fromGallery, Given.lib().getUserProfile().getThumbnail());
        assertTrue(shown(photo, Color.BLUE));
    }

    /** Whether the photo shows the colour (the JPEG round trip shifts it a little). */
    private static boolean shown(ImageView photo, int color) {
        // This samples one pixel well inside the image. A channel passes if it differs by less
        // than 8, so a red of 255 decoded as 250 still counts.
        int pixel = ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(80, 80);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 8 && Math.abs(Color.green(pixel) - Color.green(color)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 8;
    }

    /** Taps the photo, and hands the chooser's result back as the gallery (data) or the camera (its file) would. */
    private void choosePhoto(AccountActivity account, Intent galleryResult, byte[] cameraPhoto) throws Exception {
        account.findViewById(R.id.view_profile_image).performClick();
        // The chooser should be the next activity started for a result from the account; the
        // asserts below check its gallery and camera intents.
        ShadowActivity.IntentForResult chooser = shadowOf(account).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // The camera intent is the first of the chooser's initial intents, which the assert that
        // follows confirms.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The account is sent to the background before the result and brought back after it, like
        // a real trip to another app, so its lifecycle callbacks run around the delivery.
        host.background();
        if (cameraPhoto != null) {
            // the camera writes the photo into the file behind the content Uri it was given
            assertEquals("content", camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getScheme());
            // This file is where the camera would write, so the photo is written here by hand
            // before the result arrives.
            try (FileOutputStream out = new FileOutputStream(ProfileImageUtils.getTempProfileImageFile())) {
                out.write(cameraPhoto);
            }
        }
        // For the camera, null data is delivered, so the activity has to read the temp file
        // instead.
        shadowOf(account).receiveResult(chooser.intent, Activity.RESULT_OK, galleryResult);
        host.foreground();
        host.run(500);
    }

    private static byte[] jpeg(int width, int height, int color) {
        // A single-colour ARGB_8888 bitmap is compressed to JPEG at quality 90, which is why shown
        // allows for small colour shifts.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void changesTheEmailAddressOnceItIsValid() throws Exception {
        AccountActivity account = openAccount();
        account.findViewById(R.id.view_email_preference).performClick();
        host.run(500);
        EditText field = account.findViewById(R.id.field_email);
        assertEquals(Given.EMAIL, field.getText().toString());

        // The two invalid inputs produce two different toasts: an empty field gets its own
        // message, and an address with no dot after the @ is rejected as not valid.
        field.setText("");
        host.tap("Confirm");
        assertEquals("Please enter an email address.", ShadowToast.getTextOfLatestToast());
        field.setText("an.peeters@example");
        host.tap("Confirm");
        assertEquals("This email address is not valid.", ShadowToast.getTextOfLatestToast());

        field.setText("an@peeters.example.org");
        host.tap("Confirm");
        host.run(500);
        assertTrue(AppHost.visibleText(account).contains("Email address\nan@peeters.example.org"));
        // The new address must reach the library's profile, not only the row on screen.
        assertEquals("an@peeters.example.org", Given.lib().getUserProfile().getEmail());
    }

    @Test
    public void editsTheProfileAndSavesItWithAWholeAddress() throws Exception {
        AccountActivity account = openAccount();
        host.tap("Profile");
        host.run(500);

        host.tap("Title");
        AlertDialog titles = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exactly two titles are offered; item 1 shows as "Ms." and is stored as MRS.
        assertEquals(2, titles.getListView().getAdapter().getCount());
        titles.getListView().performItemClick(null, 1, 1);
        host.run(300);
        edit(account, R.id.view_name, "Anna");
        edit(account, R.id.view_residents, "4");
        host.tap("Date of birth");
        Dialog datePicker = ShadowDialog.getLatestDialog();
        Calendar birth = Calendar.getInstance();
        // The date is set on the calendar and confirmed with OK; 5 March 2012 then shows as
        // 05/03/2012, day first.
        birth.set(2012, Calendar.MARCH, 5);
        ((CalendarView) datePicker.findViewById(R.id.calendar)).setDate(birth.getTimeInMillis());
        datePicker.findViewById(R.id.button_ok).performClick();
        host.run(300);
        assertTrue(AppHost.visibleText(account).contains("Title\nMs.\nFirst name\nAnna\nLast name\nPeeters\nDate of birth\n05/03/2012\nResidents\n4"));

        // an address is sent whole or not at all
        host.tap("Save");
        // At this point name, residents and birth date are edited but no address row is set, and
        // Save only toasts.
        assertEquals("There is nothing to update.", ShadowToast.getTextOfLatestToast());

        // In Belgium the postal code is picked from suggestions: "9000 Gent" fills both postal
        // code 9000 and city Gent, and the country is stored as BE.
        choose(account, R.id.view_country, "belg", "Belgium");
        choose(account, R.id.view_postal_code, "90", "9000 Gent");
        edit(account, R.id.view_street, "Kerkstraat");
        edit(account, R.id.view_street_number, "12");
        host.tap("Save");
        host.run(500);
        // After a successful save the account overview is shown again.
        assertTrue(AppHost.visibleText(account).contains("Email address\nan.peeters@example.com\nProfile"));

        UserConsumerProfile saved = Given.lib().getUserProfile();
        assertEquals("Anna", saved.getDetails().getFirstname());
        assertEquals(UserTitle.MRS, saved.getDetails().getTitle());
        com.obdenor.rensonlib.Address address = saved.getDetails().getAddress();
        assertEquals("Kerkstraat 12, 9000 Gent, BE", address.getStreet() + " " + address.getNr() + ", "
                + address.getPostalCode() + " " + address.getCity() + ", " + address.getCountry());
        host.openMenu();
        // The menu header shows the new first name with the old last name.
        assertTrue(AppHost.visibleText(account.findViewById(R.id.view_user_profile)).contains("Anna Peeters"));
    }

    @Test
    public void outsideBelgiumThePostalCodeAndTheCityAreTypedFreelyAndBothKept() throws Exception {
        AccountActivity account = openAccount();
        host.tap("Profile");
        host.run(500);
        // For the Netherlands the postal code and city rows are plain fields, and both are stored
        // as typed, with country NL.
        choose(account, R.id.view_country, "neth", "Netherlands");
        edit(account, R.id.view_postal_code, "3511 AB");
        edit(account, R.id.view_city, "Utrecht");
        edit(account, R.id.view_street, "Oudegracht");
        edit(account, R.id.view_street_number, "1");
        host.tap("Save");
        host.run(500);
        com.obdenor.rensonlib.Address address = Given.lib().getUserProfile().getDetails().getAddress();
        assertEquals("3511 AB Utrecht, NL", address.getPostalCode() + " " + address.getCity() + ", " + address.getCountry());

        // the other order
        host.tap("Profile");
        host.run(500);
        // Typing the city first checks that entering the postal code afterwards does not clear or
        // overwrite it.
        edit(account, R.id.view_city, "Amersfoort");
        edit(account, R.id.view_postal_code, "3811 AA");
        host.tap("Save");
        host.run(500);
        address = Given.lib().getUserProfile().getDetails().getAddress();
        assertEquals("3811 AA Amersfoort", address.getPostalCode() + " " + address.getCity());
    }

    /** Types a new value into an editable row and ends with Done. */
    private void edit(Activity activity, int row, String value) {
        // Tapping the read-only part turns the row into an edit field, and the Done action then
        // commits the value.
        activity.findViewById(row).findViewById(R.id.layout_non_editable).performClick();
        EditText field = activity.findViewById(row).findViewById(R.id.field_value);
        field.setText(value);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.run(300);
    }

    /** Types into an autocomplete row and taps the suggestion showing the given text. */
    private void choose(Activity activity, int row, String typed, String suggestion) {
        activity.findViewById(row).findViewById(R.id.layout_non_editable).performClick();
        AutoCompleteTextView field = activity.findViewById(row).findViewById(R.id.field_value);
        field.setText(typed);
        host.run(500);
        // A throwaway ListView over the field's adapter gives item views and a parent to pass to
        // the click listener without showing the dropdown popup.
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(field.getAdapter());
        for (int i = 0; i < dropDown.getCount(); i++) {
            View item = dropDown.getAdapter().getView(i, null, dropDown);
            if (suggestion.equals(((TextView) item.findViewById(R.id.text_title)).getText().toString())) {
                // The listener is called directly, with the position also used as the id, as a tap
                // on that suggestion would.
                field.getOnItemClickListener().onItemClick(dropDown, item, i, i);
                host.run(300);
                return;
            }
        }
        // The message reports how many suggestions were offered, to help when the typed prefix
        // matches nothing.
        throw new AssertionError("no suggestion " + suggestion + " among " + dropDown.getCount());
    }

    @Test
    public void sendsAPasswordResetMailFromTheAccount() throws Exception {
        AccountActivity account = openAccount();
        host.tap("Reset password");
        host.run(500);
        // The card must name the account's own e-mail address as the one the reset goes to.
        assertTrue(AppHost.visibleText(account.findViewById(R.id.view_card_container))
                .contains("Reset password\nWe will send an email to reset the password of:\nan.peeters@example.com"));
        host.tap("Send");
        host.run(300);
        assertTrue(AppHost.visibleText(account).contains("An email to reset your password has been sent."));
        // The send button stays disabled after a send, so a second mail cannot be triggered from
        // the same card.
        assertFalse(account.findViewById(R.id.button_send).isEnabled());
    }

    @Test
    public void logsOutToLogin() throws Exception {
        openAccount();
        host.tap("Log out");
        // Logout routes to login, and the library must also report that it is logged out.
        host.runUntil("login", () -> host.current() instanceof LoginActivity);
        assertFalse(Given.lib().getIsLoggedIn());
    }
}
