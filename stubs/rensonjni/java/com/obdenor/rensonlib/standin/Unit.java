package com.obdenor.rensonlib.standin;

import com.obdenor.rensonlib.DeviceState;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.ZoneType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.obdenor.rensonlib.standin.SettingsFile.text;

/**
 * Stands for one ventilation unit as the native library sees it: what the settings file says about
 * it (serial and warranty numbers, network, state, zones with their sensors, errors) joined with
 * what has changed since (names, icons, order, profiles, ventilation settings, boosts, Wi-Fi,
 * cleared errors, restarts), which is kept in the library's state file under its serial number.
 * Zone "0" is the whole house; the other zones are the rooms of the constellation.
 */
final class Unit {
    static final String HOUSE = "0";
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static final int DEFAULT_CO2_THRESHOLD = 1000;

    final JSONObject spec;
    /** Changes since the settings file, written back to the state file by the library. */
    final JSONObject changes;

    Unit(JSONObject spec, JSONObject changes) {
        this.spec = spec;
        this.changes = changes;
    }

    String serial() {
        return spec.optString("serial");
    }

    String warranty() {
        return text(spec, "warranty", serial());
    }

    String firmware() {
        return text(spec, "firmware", "2.0.0");
    }

    String ip() {
        return text(spec, "ip", "");
    }

    String mac() {
        return text(spec, "mac", "");
    }

    String name() {
        return text(changes, "name", text(spec, "name", "Ventilation unit"));
    }

    boolean userCanControl() {
        return spec.optBoolean("userCanControl", true);
    }

    /** STARTING while the unit boots after a restart, otherwise the state the settings file gives. */
    DeviceState state(long now) {
        if (changes.optLong("bootUntil") > now) return DeviceState.STARTING;
        try {
            return DeviceState.valueOf(text(spec, "state", "DONE"));
        } catch (IllegalArgumentException e) {
            return DeviceState.UNKNOWN;
        }
    }

    // ---- network: a cable, a joined Wi-Fi network and the unit's own access point

    boolean cable() {
        return spec.optBoolean("cable", false);
    }

    /** The Wi-Fi network the unit has joined, or "" when it has joined none. */
    String ssid() {
        return text(changes, "ssid", text(spec, "ssid", ""));
    }

    boolean accessPoint() {
        return changes.has("accessPoint") ? changes.optBoolean("accessPoint") : spec.optBoolean("accessPoint", false);
    }

    String accessPointSsid() {
        return "HB3_" + warranty();
    }

    /** Online: the unit reaches the cloud through its cable or a joined Wi-Fi network. */
    boolean online() {
        return cable() || !ssid().isEmpty();
    }

    // ---- zones

    List<JSONObject> zones() {
        List<JSONObject> zones = new ArrayList<>();
        JSONArray all = spec.optJSONArray("zones");
        JSONArray order = changes.optJSONArray("order");
        for (int i = 0; order != null && i < order.length(); i++) {
            JSONObject zone = find(all, order.optString(i));
            if (zone != null) zones.add(zone);
        }
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject zone = all.optJSONObject(i);
            if (zone != null && !zones.contains(zone)) zones.add(zone);
        }
        return zones;
    }

    List<JSONObject> rooms() {
        List<JSONObject> rooms = zones();
        rooms.removeIf(zone -> HOUSE.equals(id(zone)));
        return rooms;
    }

    JSONObject zone(String id) throws Failure {
        JSONObject zone = find(spec.optJSONArray("zones"), id);
        if (zone == null) throw new Failure("The unit has no zone " + id);
        return zone;
    }

    boolean hasZone(String id) {
        return find(spec.optJSONArray("zones"), id) != null;
    }

    static String id(JSONObject zone) {
        return zone.optString("id");
    }

    String zoneName(JSONObject zone) {
        return text(zoneChanges(zone), "name", text(zone, "name", ""));
    }

    ZoneType roomType(JSONObject zone) {
        return zoneType(text(zone, "type", "DEFAULT"));
    }

    /** The icon chosen for the zone, UNKNOWN while none was chosen. */
    ZoneType icon(JSONObject zone) {
        return zoneType(text(zoneChanges(zone), "icon", "UNKNOWN"));
    }

    /** What the zone shows as: its icon once one is chosen, its room type before. */
    ZoneType shownType(JSONObject zone) {
        ZoneType icon = icon(zone);
        return icon == ZoneType.UNKNOWN ? roomType(zone) : icon;
    }

    ProfileType profile(JSONObject zone) {
        return ProfileType.valueOf(text(zoneChanges(zone), "profile", "HEALTH"));
    }

    /** The nominal airflow of the room in m³/h. */
    double nominal(JSONObject zone) {
        return zone.optDouble("nominal", 30);
    }

    List<SensorType> sensors(JSONObject zone) {
        List<SensorType> sensors = new ArrayList<>();
        JSONArray names = zone.optJSONArray("sensors");
        for (int i = 0; names != null && i < names.length(); i++) {
            try {
                sensors.add(SensorType.valueOf(names.optString(i)));
            } catch (IllegalArgumentException ignored) {
                // a sensor the library does not know is not reported
            }
        }
        return sensors;
    }

    /** What the settings file says the zone's sensor reads all the time ("air": {"CO2": 1400}), or null. */
    Double steadyValue(String zoneId, SensorType type) {
        JSONObject zone = find(spec.optJSONArray("zones"), zoneId);
        JSONObject air = zone == null ? null : zone.optJSONObject("air");
        return air != null && air.has(type.name()) ? air.optDouble(type.name()) : null;
    }

    int co2Threshold(JSONObject zone) {
        return zoneChanges(zone).optInt("co2", DEFAULT_CO2_THRESHOLD);
    }

    JSONObject zoneChanges(JSONObject zone) {
        JSONObject zones = child(changes, "zones");
        return child(zones, id(zone));
    }

    // ---- boosts and test pressure: {"level", "start", "until"} per zone, in clock milliseconds

    /** The boost running in the zone at the time, or null. */
    JSONObject boost(String zoneId, long time) {
        JSONObject boosts = changes.optJSONObject("boosts");
        JSONObject boost = boosts == null ? null : boosts.optJSONObject(zoneId);
        return boost != null && boost.optLong("start") <= time && time < boost.optLong("until") ? boost : null;
    }

    /** The room being identified by test pressure at the time, or null. */
    String testPressureRoom(long time) {
        JSONObject test = changes.optJSONObject("testPressure");
        return test != null && time < test.optLong("until") ? test.optString("room") : null;
    }

    // ---- ventilation settings, with the unit's factory values until changed

    JSONObject settings() {
        JSONObject settings = changes.optJSONObject("settings");
        if (settings == null) {
            settings = new JSONObject();
            put(settings, "program", false);
            put(settings, "minimum", 20);
            put(settings, "breeze", object("enable", true, "temp", 24));
            put(settings, "silent", object("enable", false, "from", "22:00:00", "to", "07:00:00", "reduction", 15));
            JSONObject schedule = new JSONObject();
            for (int day = 0; day < DAYS.length; day++) {
                boolean weekend = day >= 5;
                JSONArray levels = new JSONArray();
                levels.put(object("time", weekend ? "08:00:00" : "07:00:00", "level", weekend ? 35 : 40));
                levels.put(object("time", weekend ? "23:00:00" : "22:00:00", "level", 20));
                put(schedule, DAYS[day], levels);
            }
            put(settings, "schedule", schedule);
            put(changes, "settings", settings);
        }
        return settings;
    }

    // ---- JSON helpers

    private static JSONObject find(JSONArray zones, String id) {
        for (int i = 0; zones != null && i < zones.length(); i++) {
            JSONObject zone = zones.optJSONObject(i);
            if (zone != null && id.equals(id(zone))) return zone;
        }
        return null;
    }

    private static ZoneType zoneType(String name) {
        try {
            return ZoneType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ZoneType.UNKNOWN;
        }
    }

    /** The object under the key, made and stored when missing. */
    static JSONObject child(JSONObject parent, String key) {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            put(parent, key, child);
        }
        return child;
    }

    static JSONObject object(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) put(object, (String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    /** JSONObject.put without its checked exception; keys here are never null. */
    static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
