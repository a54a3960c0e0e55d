/*
 * Checks the settings overview with units supplied by Given: what its rows show, how the unit rows
 * dim while the unit is off the network, switching the app language, matching every translation
 * against the English strings, and restarting the unit. Losing the network is imitated by giving
 * Given a copy of the units file whose unit list is empty, then the full file again. The language
 * test reads the library's state file in the app's files directory. The translation test reads the
 * resource files from disk by paths relative to the working directory.
 */
package com.rensalio.obdenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rensalio.obdenor.AppHost;
import com.rensalio.obdenor.Given;
import com.rensalio.obdenor.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The settings overview, the app language, restarting the unit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SettingsOverviewTest {

    @Rule
    public final AppHost host = new AppHost();

    @After
    public void bootAsUsual() {
        // The restart test sets this property to 3. Clearing it after every test keeps that value
        // from reaching the tests that run later.
        System.clearProperty("rensonjni.bootSeconds");
    }

    @Test
    public void overviewShowsTheSelectedUnitAndVersionAndDimsTheUnitRowsWhileItIsAway() throws Exception {
        // Two units are on the network, and the device row must still name the selected one.
        JSONObject units = Settings.twoUnits();
        Given.units(units.toString());
        Given.linkedUnits();
        Activity settings = Settings.open(host);
        assertEquals("Devices Ventilation unit", Settings.row(settings, R.id.view_device_preference));
        assertEquals("App version v1.5.2", Settings.row(settings, R.id.view_app_version));
        assertEquals("Language English", Settings.row(settings, R.id.view_language_preference));
        View zones = settings.findViewById(R.id.view_configure_zones);
        View restart = settings.findViewById(R.id.view_restart_device);
        assertTrue(zones.isEnabled() && zones.getAlpha() == 1f && restart.isEnabled());

        // The JSON is copied through its text, so units itself keeps both units and can be given
        // back further down.
        Given.units(new JSONObject(units.toString()).put("units", new JSONArray()).toString());
        // This waits until the app notices the loss, instead of sleeping for a fixed time.
        host.runUntil("dimmed rows", () -> !zones.isEnabled());
        // Dimmed rows are drawn at 0.3 opacity; the delta allows for float rounding.
        assertEquals(0.3f, zones.getAlpha(), 0.001f);
        assertEquals(0.3f, restart.getAlpha(), 0.001f);
        // The ventilation setup row is only checked for being disabled; its opacity is not
        // checked.
        assertFalse(settings.findViewById(R.id.view_ventilation_setup).isEnabled());

        Given.units(units.toString());
        host.runUntil("rows back", zones::isEnabled);
        assertEquals(1f, zones.getAlpha(), 0.001f);
    }

    @Test
    public void aLanguageIsSentToTheLibraryAndTheScreenIsMadeAgainInIt() throws Exception {
        Given.linkedUnit();
        Activity settings = Settings.open(host);
        Settings.tap(host, R.id.view_language_preference);
        // Positions in this list are fixed: 1 is English, 2 Français and 3 Nederlands.
        assertEquals("Deutsch English Français Nederlands Svenska Русский 日本語", Settings.dialogText());

        // The language already in use changes nothing.
        shadowOf(((AlertDialog) Settings.dialog()).getListView()).performItemClick(1);
        host.run(500);
        // The same activity and no toast show that picking English, the language in use, neither
        // rebuilt the screen nor reported a change.
        assertSame(settings, host.current());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The settings screen, the menu and the toast come in the language picked, and English brings English back.
        pickLanguage(2);
        // A different activity means the settings screen was built again in French.
        assertNotSame(settings, host.current());
        assertEquals("Langue Français", Settings.row(host.current(), R.id.view_language_preference));
        assertEquals("La langue a été modifiée.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.visibleText(host.current()).startsWith("Paramètres\nAppareils\n"));
        assertEquals("AP An Peeters Accueil Paramètres Assistance 1", AppHost.visibleText(host.openMenu()).replace('\n', ' '));
        // Back closes the side menu opened above, so the next pick starts from the settings
        // screen.
        host.current().onBackPressed();
        host.run(300);
        pickLanguage(3);
        assertEquals("Taal Nederlands", Settings.row(host.current(), R.id.view_language_preference));
        assertEquals("De taal is gewijzigd.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.visibleText(host.openMenu()).contains("Instellingen"));
        host.current().onBackPressed();
        host.run(300);
        // The library keeps its state in this file, and the Dutch pick must have stored a locale
        // beginning with "nl_".
        File state = new File(host.current().getFilesDir(), "rensonjni-state.json");
        assertTrue(new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                .getString("locale").startsWith("nl_"));
        pickLanguage(1);
        assertEquals("Language English", Settings.row(host.current(), R.id.view_language_preference));
        assertEquals("The language was changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.visibleText(host.current()).startsWith("Settings\nDevices\n"));
    }

    /** Each offered language holds every string of values/ that is not marked untranslatable, with its placeholders. */
    @Test
    public void everyLanguageHoldsEveryTranslatableStringWithItsPlaceholders() throws Exception {
        // English comes from three files, but each language is read only from its strings.xml, so
        // every translation must keep all its strings and arrays in that one file.
        Map<String, String> english = strings("values/strings.xml", "values/strings_sensor_setup.xml", "values/arrays.xml");
        for (String language : new String[]{"de", "fr", "nl", "sv", "ru", "ja"}) {
            Map<String, String> translated = strings("values-" + language + "/strings.xml");
            // The name sets must be equal both ways, so a missing or extra name fails with the
            // language code as the message.
            assertEquals(language, english.keySet(), translated.keySet());
            for (String name : english.keySet()) {
                // translated.get cannot return null here, because the key sets matched just
                // before.
                assertEquals(language + " " + name, placeholders(english.get(name)), placeholders(translated.get(name)));
            }
        }
    }

    /** The translatable strings and string arrays of the resource files, by name (an array's items joined). */
    private static Map<String, String> strings(String... files) throws Exception {
        // A TreeMap keeps the names sorted in failure messages. A name that appears in a later
        // file replaces the earlier entry.
        Map<String, String> strings = new TreeMap<>();
        for (String file : files) {
            // Only the direct children of the root element are looked at.
            NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("src/main/res/" + file)).getDocumentElement().getChildNodes();
            for (int i = 0; i < all.getLength(); i++) {
                if (!(all.item(i) instanceof Element)) continue;
                Element element = (Element) all.item(i);
                // An absent translatable attribute reads as an empty string, so only an explicit
                // "false" leaves a string out. String arrays are taken whatever that attribute
                // says.
                if ((element.getTagName().equals("string") && !"false".equals(element.getAttribute("translatable")))
                        || element.getTagName().equals("string-array")) {
                    // For an array, getTextContent joins the text of all its items, including the
                    // whitespace between them, so arrays are compared only through their
                    // placeholders.
                    strings.put(element.getAttribute("name"), element.getTextContent());
                }
            }
        }
        return strings;
    }

    private static List<String> placeholders(String text) {
        List<String> found = new ArrayList<>();
        // Matches an optional position such as 1$, then flags, width or precision, then s, d, f or
        // %. So "%1$s", "%.1f" and "%%" each count. For example, "%2$d of %1$s" yields [%1$s,
        // %2$d].
        Matcher matcher = Pattern.compile("%(\\d+\\$)?[-0-9.]*[sdf%]").matcher(text);
        while (matcher.find()) found.add(matcher.group());
        // Sorting lets a translation put the placeholders in another order while still needing the
        // same ones, the same number of times.
        Collections.sort(found);
        return found;
    }

    /** Picks the language at the position of the list in Settings' language dialog. */
    private void pickLanguage(int position) {
        Settings.tap(host, R.id.view_language_preference);
        // Robolectric makes the activity again only with frames on demand, as before the host paused them.
        ShadowChoreographer.setPaused(false);
        shadowOf(((AlertDialog) Settings.dialog()).getListView()).performItemClick(position);
        host.run(500);
        // Pausing again puts back the frame mode the rest of the test runs with.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void restartShowsRestartingUntilTheUnitHasBootedAndAnUnreachableUnitIsReported() throws Exception {
        System.setProperty("rensonjni.bootSeconds", "3");
        Given.linkedUnit();
        Settings.open(host);
        Settings.tap(host, R.id.view_restart_device);
        assertEquals("Restart device Do you really want to restart the device? Cancel OK", Settings.dialogText());
        // Cancel only closes the question, and no restart starts.
        Settings.tapInDialog(host, R.id.button_negative);
        assertNull(Settings.dialog());

        Settings.tap(host, R.id.view_restart_device);
        Settings.tapInDialog(host, R.id.button_positive);
        assertEquals("Restarting the device…", Settings.dialogText());
        // Exactly the boot time later, the progress dialog still shows. runUntil then waits for it
        // to close, with no fixed end time.
        host.run(3000);
        assertEquals("Restarting the device…", Settings.dialogText());
        host.runUntil("the unit booted", () -> Settings.dialog() == null);

        Settings.tap(host, R.id.view_restart_device);
        // The OK button is looked up while the question is open, but the click runs while the
        // units are gone. So the restart fails, no progress dialog stays, and a toast reports the
        // failure.
        Settings.unreachableWhile(Settings.unitsFile(), Settings.button(R.id.button_positive));
        host.run(500);
        assertNull(Settings.dialog());
        assertEquals("The unit cannot be reached on the local network", ShadowToast.getTextOfLatestToast());
    }
}
