package com.obdenor.rensonlib.standin;

import com.obdenor.rensonlib.City;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.ErrorDescription;
import com.obdenor.rensonlib.ErrorSolution;
import com.obdenor.rensonlib.FaqItem;
import com.obdenor.rensonlib.FaqSection;
import com.obdenor.rensonlib.ServerApiCountry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stands for the reference data the native library serves from the cloud: countries, Belgian
 * cities, the FAQ, the descriptions of the unit's error codes, and the house behind demo mode.
 */
final class Catalog {
    private Catalog() {
    }

    static ArrayList<ServerApiCountry> countries() {
        String[][] countries = {
                {"Austria", "AT"}, {"Belgium", "BE"}, {"Denmark", "DK"}, {"France", "FR"}, {"Germany", "DE"},
                {"Ireland", "IE"}, {"Italy", "IT"}, {"Luxembourg", "LU"}, {"Netherlands", "NL"}, {"Poland", "PL"},
                {"Spain", "ES"}, {"Switzerland", "CH"}, {"United Kingdom", "GB"}};
        ArrayList<ServerApiCountry> list = new ArrayList<>();
        for (int i = 0; i < countries.length; i++) {
            list.add(new ServerApiCountry(countries[i][0], countries[i][1], String.valueOf(i + 1)));
        }
        return list;
    }

    static ArrayList<City> belgianCities() {
        String[][] cities = {
                {"1000", "Brussel"}, {"1300", "Wavre"}, {"2000", "Antwerpen"}, {"2300", "Turnhout"},
                {"2800", "Mechelen"}, {"3000", "Leuven"}, {"3500", "Hasselt"}, {"4000", "Liège"},
                {"5000", "Namur"}, {"6000", "Charleroi"}, {"6700", "Arlon"}, {"7000", "Mons"},
                {"7500", "Tournai"}, {"8000", "Brugge"}, {"8400", "Oostende"}, {"8500", "Kortrijk"},
                {"8790", "Waregem"}, {"9000", "Gent"}, {"9100", "Sint-Niklaas"}, {"9300", "Aalst"}};
        ArrayList<City> list = new ArrayList<>();
        for (String[] city : cities) list.add(new City(city[0] + "-" + city[1], city[1], city[0]));
        return list;
    }

    static ArrayList<FaqSection> faq() {
        ArrayList<FaqSection> sections = new ArrayList<>();
        sections.add(new FaqSection("Ventilation", items(
                "Why does my unit ventilate more at some times of the day?",
                "In **automatic** mode the unit follows the air it measures in every room. CO₂ rises while people "
                        + "are in a room, humidity after a shower and VOC while cooking, and the unit ventilates "
                        + "more until the air is fresh again.",
                "What does a boost do?",
                "A boost runs one room, or the whole house, at the level you choose for the time you set. "
                        + "After that time the unit goes back to its normal behaviour.",
                "What are the ventilation profiles?",
                "- **Eco** saves energy and ventilates less.\n- **Health** balances fresh air and energy.\n"
                        + "- **Intense** ventilates most when the air gets worse.")));
        sections.add(new FaqSection("Network", items(
                "How do I connect my unit to my Wi-Fi network?",
                "Open **Settings**, then **Network**, and choose *Link Wi-Fi*. Join the unit's own network "
                        + "(`HB3_` followed by its warranty number), pick your home network and enter its password.",
                "The app says my unit is unavailable. What now?",
                "Your phone must be on the same network as the unit. Check that the unit has power and that "
                        + "its cable or Wi-Fi connection works, then pull down on the dashboard to refresh.")));
        sections.add(new FaqSection("Maintenance", items(
                "How often should I clean the unit?",
                "Clean the unit and its valves **once a year**. The unit reminds you with a maintenance message.",
                "What does the number next to Support mean?",
                "It counts the errors your unit reports. Open **Support** and then **Errors** to read what they "
                        + "mean and how to solve them.")));
        return sections;
    }

    private static ArrayList<FaqItem> items(String... questionsAndAnswers) {
        ArrayList<FaqItem> items = new ArrayList<>();
        for (int i = 0; i + 1 < questionsAndAnswers.length; i += 2) {
            items.add(new FaqItem(questionsAndAnswers[i], questionsAndAnswers[i + 1]));
        }
        return items;
    }

    /** Error codes are told apart by their first three characters, as the app matches them. */
    static ArrayList<ErrorDescription> errorDescriptions() {
        return new ArrayList<>(Arrays.asList(
                new ErrorDescription(DeviceErrorSeverity.CRITICAL, "Valve blocked",
                        "A valve cannot reach the position the unit asks for.",
                        solutions("Check the valve", "1. Switch the unit off.\n2. Check that nothing blocks the valve "
                                + "of the room.\n3. Switch the unit on again."), "101"),
                new ErrorDescription(DeviceErrorSeverity.WARNING, "Sensor not responding",
                        "A sensor module does not answer the unit.",
                        solutions("Restart the unit", "Use **Refresh device** below. If the error comes back, "
                                + "contact your installer."), "104"),
                new ErrorDescription(DeviceErrorSeverity.CRITICAL, "Fan fault",
                        "The fan does not reach the speed the unit asks for.",
                        solutions("Clean the fan", "Switch the unit off and remove the dust from the fan blades.",
                                "Call your installer", "If the fan still does not turn, it needs replacing."), "201"),
                new ErrorDescription(DeviceErrorSeverity.WARNING, "Maintenance due",
                        "The unit has run long enough to need cleaning.",
                        solutions("Clean the unit", "1. Switch the unit off.\n2. Clean the valves and the filter "
                                + "with a dry cloth.\n3. Switch the unit on and refresh the device."), "301"),
                new ErrorDescription(DeviceErrorSeverity.WARNING, "Wi-Fi connection lost",
                        "The unit cannot reach its Wi-Fi network.",
                        solutions("Link the Wi-Fi again", "Open **Settings**, then **Network**, and link the unit "
                                + "to your Wi-Fi network again."), "402"),
                new ErrorDescription(DeviceErrorSeverity.WARNING, "Clock not set",
                        "The unit could not set its clock, so schedules may run at the wrong time.",
                        solutions("Connect the unit to the internet", "The unit sets its clock once it is online."),
                        "501")));
    }

    private static ArrayList<ErrorSolution> solutions(String... titlesAndDetails) {
        ArrayList<ErrorSolution> solutions = new ArrayList<>();
        for (int i = 0; i + 1 < titlesAndDetails.length; i += 2) {
            solutions.add(new ErrorSolution(titlesAndDetails[i], titlesAndDetails[i + 1]));
        }
        return solutions;
    }

    /** The unit demo mode shows: a house on the cable, in the same format as the settings file. */
    static JSONObject demoUnit() {
        try {
            return new JSONObject("{\"serial\": \"demo\", \"warranty\": \"demo\", \"name\": \"Demo home\", "
                    + "\"firmware\": \"2.4.1\", \"cable\": true, \"zones\": ["
                    + "{\"id\": \"0\", \"name\": \"Home\", \"type\": \"HOUSE\", \"sensors\": [\"VOC\", \"H2O\"]},"
                    + "{\"id\": \"1\", \"name\": \"Bathroom\", \"type\": \"BATHROOM\", \"sensors\": [\"H2O\"], \"nominal\": 50},"
                    + "{\"id\": \"2\", \"name\": \"Kitchen\", \"type\": \"KITCHEN\", \"sensors\": [\"H2O\", \"VOC\"], \"nominal\": 75},"
                    + "{\"id\": \"3\", \"name\": \"Living room\", \"type\": \"LIVINGROOM\", \"sensors\": [\"CO2\"], \"nominal\": 60},"
                    + "{\"id\": \"4\", \"name\": \"Bedroom\", \"type\": \"BEDROOM\", \"sensors\": [\"CO2\"], \"nominal\": 30},"
                    + "{\"id\": \"5\", \"name\": \"Toilet\", \"type\": \"TOILET\", \"sensors\": [], \"nominal\": 25}]}");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
