package com.obdenor.rensonlib.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the world around the native library that cannot be had here: the accounts the cloud
 * already knows, the Wi-Fi networks in range of the units and the ventilation units on the local
 * network. It is read from a JSON settings file (stubs/rensonjni/units.json by default, another
 * path through the system property rensonjni.units, looked up at each read) and read again whenever
 * the file or the property changes, so a run can plug units in or out. A missing file means no accounts, no networks and no units.
 */
final class SettingsFile {
    static final String PROPERTY = "rensonjni.units";
    static final String DEFAULT_PATH = "stubs/rensonjni/units.json";

    private final LibLog log;
    private File file;
    private long readStamp = Long.MIN_VALUE;
    private JSONObject root = new JSONObject();

    SettingsFile(LibLog log) {
        this.log = log;
    }

    List<JSONObject> units() {
        return objects(root().optJSONArray("units"));
    }

    /** The unit with this serial number, or null when no such unit is on the network. */
    JSONObject unit(String serial) {
        for (JSONObject unit : units()) {
            if (unit.optString("serial").equals(serial)) return unit;
        }
        return null;
    }

    List<JSONObject> networks() {
        return objects(root().optJSONArray("networks"));
    }

    List<JSONObject> accounts() {
        return objects(root().optJSONArray("accounts"));
    }

    /** How the cloud answers: "online" (the default), "unreachable" from the phone, or "failing" with server errors. */
    String cloud() {
        return text(root(), "cloud", "online");
    }

    private synchronized JSONObject root() {
        File current = new File(System.getProperty(PROPERTY, DEFAULT_PATH));
        long stamp = current.lastModified() * 31 + current.length();
        if (!current.equals(file) || stamp != readStamp) {
            file = current;
            readStamp = stamp;
            JSONObject read = read(file);
            if (read == null && file.exists()) log.error("settings file " + file + " is not valid JSON");
            root = read == null ? new JSONObject() : read;
        }
        return root;
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) list.add(object);
        }
        return list;
    }

    /** The object in the file, or null when the file is missing or not a JSON object. */
    static JSONObject read(File file) {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Writes through a temporary file, so a reader never sees half a file. */
    static void write(File file, JSONObject object) throws IOException {
        file.getParentFile().mkdirs();
        File temporary = new File(file.getPath() + ".tmp");
        try {
            Files.write(temporary.toPath(), object.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The text under the key, or the fallback when the key is missing or JSON null. */
    static String text(JSONObject object, String key, String fallback) {
        return object == null || object.isNull(key) ? fallback : object.optString(key, fallback);
    }
}
