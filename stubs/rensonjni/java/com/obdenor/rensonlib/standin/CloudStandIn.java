/*
 * Keeps accounts, the session, the linked units and the selected unit in one JSON state object,
 * which is read from rensonjni-state.json at construction and written back by save after each
 * change. A session that expired while the app was stopped is dropped at that point. Asynchronous
 * calls go through post onto a single daemon worker thread, where each task runs holding lock and
 * a thrown Failure becomes the error callback's message. Synchronous getters take the same lock
 * directly. Accounts from the settings file are added to users once, and scheduleSessionEnd (from
 * setup and loginUser) ends a session on time. Subclasses turn serial numbers into CloudDevice
 * values and react to selection changes.
 */
package com.obdenor.rensonlib.standin;

import com.obdenor.rensonlib.Address;
import com.obdenor.rensonlib.City;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.CreateUserCallback;
import com.obdenor.rensonlib.FeedbackActionType;
import com.obdenor.rensonlib.LinkedDevicesUpdatedCallback;
import com.obdenor.rensonlib.LoggedOutCallback;
import com.obdenor.rensonlib.LoginConsumerCallback;
import com.obdenor.rensonlib.LogoutCallback;
import com.obdenor.rensonlib.Message;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ObdenorLibSettings;
import com.obdenor.rensonlib.ObdenorLogLevel;
import com.obdenor.rensonlib.PasswordResetCallback;
import com.obdenor.rensonlib.PushNotificationsRegistration;
import com.obdenor.rensonlib.PushNotificationsRegistrationCallback;
import com.obdenor.rensonlib.ServerApiCountry;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserProfileDetails;
import com.obdenor.rensonlib.UserTitle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static com.obdenor.rensonlib.standin.SettingsFile.text;
import static com.obdenor.rensonlib.standin.Unit.child;
import static com.obdenor.rensonlib.standin.Unit.object;
import static com.obdenor.rensonlib.standin.Unit.put;

/**
 * Stands for the cloud half of the native device and cloud library: the accounts, the session and
 * its end (after rensonjni.sessionSeconds, 30 days by default), the units linked to an account and
 * the one selected, push registration, feedback and app info. What it keeps lives in
 * rensonjni-state.json in the files directory given to ObdenorConsumerLib.create, so a login, the
 * linked units and the units' settings survive the next start. Callbacks are delivered on one
 * worker thread, in call order and never inside the calling method, as the native library does.
 */
abstract class CloudStandIn extends ObdenorConsumerLib {
    static final String SESSION_PROPERTY = "rensonjni.sessionSeconds";
    static final String DEMO_ID = "demo";
    private static final long DEFAULT_SESSION_SECONDS = TimeUnit.DAYS.toSeconds(30);
    private static final String[] COLORS = {"#2E86AB", "#E07A5F", "#3D9970", "#8E6C8A", "#F2A541"};

    /** Guards the state; every worker task runs holding it. */
    final Object lock = new Object();
    final LibLog log;
    final SettingsFile settings;
    final JSONObject state;
    private final File stateFile;
    private final ScheduledExecutorService worker;
    private LoggedOutCallback loggedOutCallback;
    private LinkedDevicesUpdatedCallback linkedDevicesUpdatedCallback;
    private ScheduledFuture<?> sessionEnd;
    /** The demo device while demo mode has selected it; demo mode is never written to the state file. */
    CloudDevice demoDevice;

    CloudStandIn(String filesDir, String externalFilesDir) {
        log = new LibLog(externalFilesDir);
        settings = new SettingsFile(log);
        stateFile = new File(filesDir, "rensonjni-state.json");
        JSONObject read = SettingsFile.read(stateFile);
        state = read == null ? new JSONObject() : read;
        worker = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "rensonjni-worker");
            thread.setDaemon(true);
            return thread;
        });
        JSONObject session = state.optJSONObject("session");
        if (session != null && session.optLong("expires") <= now()) {
            // the session ran out while the app was not running: the next start is logged out
            state.remove("session");
            state.remove("selected");
            save();
        }
    }

    /** Builds what the cloud knows about a linked unit. */
    abstract CloudDevice cloudDevice(String serial);

    /** The selected unit changed (null: none); local calls go to it from now on. */
    abstract void selectionChanged(String serial);

    // ---- the worker

    interface Task {
        void run() throws Failure;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Runs the task on the worker after everything posted before it; a Failure goes to failed. */
    void post(String what, Task task, Consumer<String> failed) {
        log.debug("call " + what);
        worker.execute(() -> run(what, task, failed));
    }

    ScheduledFuture<?> repeat(String what, long periodMillis, Task task) {
        return worker.scheduleWithFixedDelay(() -> run(what, task, null), 0, periodMillis, TimeUnit.MILLISECONDS);
    }

    private void run(String what, Task task, Consumer<String> failed) {
        synchronized (lock) {
            try {
                task.run();
            } catch (Failure failure) {
                log.info(what + ": " + failure.getMessage());
                if (failed != null) failed.accept(failure.getMessage());
            } catch (RuntimeException e) {
                log.error(what + ": " + e);
            }
        }
    }

    void save() {
        try {
            SettingsFile.write(stateFile, state);
        } catch (IOException e) {
            log.error("cannot write " + stateFile + ": " + e);
        }
    }

    static UnsupportedOperationException unsupported(String method) {
        return new UnsupportedOperationException(method + " is not part of the stand-in: the app never calls it");
    }

    // ---- library set-up and logging

    @Override
    public void setLogLevel(ObdenorLogLevel level) {
        log.setLevel(level);
    }

    @Override
    public ArrayList<String> getLogFilenames() {
        return log.files();
    }

    @Override
    public void setLogToFileEnabled() {
        log.enableFile();
        log.info("logging to files");
    }

    @Override
    public boolean setup() {
        synchronized (lock) {
            scheduleSessionEnd();
            log.info("set up with settings file " + System.getProperty(SettingsFile.PROPERTY, SettingsFile.DEFAULT_PATH));
            return true;
        }
    }

    @Override
    public String getVersion() {
        throw unsupported("getVersion");
    }

    @Override
    public boolean setSettings(ObdenorLibSettings settings) {
        throw unsupported("setSettings");
    }

    @Override
    public ObdenorLibSettings getSettings() {
        throw unsupported("getSettings");
    }

    @Override
    public boolean getIsOnline() {
        throw unsupported("getIsOnline");
    }

    @Override
    public void setLocale(String locale) {
        post("setLocale " + locale, () -> {
            put(state, "locale", locale);
            save();
        }, null);
    }

    @Override
    public void sendPlatformAndAppInfo(String platform, String app, String version) {
        post("sendPlatformAndAppInfo", () -> {
            put(state, "platform", object("platform", platform, "app", app, "version", version));
            save();
            log.info("platform " + platform + " " + app + ", app version " + version);
        }, null);
    }

    @Override
    public void sendStartDemoFeedback() {
        post("sendStartDemoFeedback", () -> log.info("demo mode started"), null);
    }

    /** A message the user dismissed or answered is not shown again. */
    @Override
    public void sendMessageFeedback(Message message, FeedbackActionType action, String feedback) {
        post("sendMessageFeedback", () -> {
            boolean answered = feedback != null && !feedback.isEmpty();
            log.info("feedback " + action + " on message " + message.getId() + (answered ? ": " + feedback : ""));
            if (action == FeedbackActionType.IGNORE || action == FeedbackActionType.ANSWER) {
                put(child(state, "feedback"), message.getId(), answered ? feedback : action.name());
                save();
            }
        }, null);
    }

    // ---- accounts and the session

    @Override
    public void setLoggedOutCallback(LoggedOutCallback callback) {
        synchronized (lock) {
            loggedOutCallback = callback;
        }
    }

    @Override
    public void createNewUser(String email, String password, String firstName, String lastName, CreateUserCallback callback) {
        post("createNewUser " + email, () -> {
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure("The e-mail address is not valid");
            if (password == null || password.isEmpty()) throw new Failure("A password is needed");
            if (users().has(key(email))) {
                log.info("e-mail address " + email + " is in use");
                callback.onCreateUserFailedEmailAlreadyInUse();
                return;
            }
            put(users(), key(email), newUser(email, password, firstName, lastName));
            save();
            log.info("account " + email + " created");
            callback.onCreateUserSuccess();
        }, callback::onCreateUserError);
    }

    @Override
    public void loginUser(String email, String password, LoginConsumerCallback callback) {
        post("loginUser " + email, () -> {
            JSONObject user = email == null ? null : users().optJSONObject(key(email));
            if (user == null || password == null || !hash(user.optString("salt"), password).equals(user.optString("hash"))) {
                log.info("login of " + email + " refused");
                callback.onLoginFailedInvalidCredentials();
                return;
            }
            demoDevice = null;
            put(state, "session", object("email", key(email), "expires", now() + sessionMillis()));
            save();
            scheduleSessionEnd();
            log.info(email + " logged in");
            callback.onLoginSuccess(profile(user));
            // the linked units come in after the login, as they do from the cloud
            post("linked devices after login", () -> {
                JSONObject current = currentUser();
                if (current != null) keepSelection(current);
                save();
                if (linkedDevicesUpdatedCallback != null) linkedDevicesUpdatedCallback.onLinkedDevicesUpdated();
            }, null);
        }, callback::onLoginError);
    }

    @Override
    public boolean getIsLoggedIn() {
        synchronized (lock) {
            return currentUser() != null;
        }
    }

    /** Ends the session and leaves demo mode at once; the callback (which may be null) follows. */
    @Override
    public void logoutUser(LogoutCallback callback) {
        synchronized (lock) {
            if (sessionEnd != null) sessionEnd.cancel(false);
            endSession();
        }
        post("logoutUser", () -> {
            log.info("logged out");
            if (callback != null) callback.onSuccess();
        }, null);
    }

    @Override
    public UserConsumerProfile getUserProfile() {
        synchronized (lock) {
            JSONObject user = currentUser();
            return user == null ? null : profile(user);
        }
    }

    @Override
    public void updateUserThumbnail(String thumbnail, UpdateUserCallback callback) {
        post("updateUserThumbnail", () -> {
            JSONObject user = requireUser();
            put(user, "thumbnail", thumbnail);
            save();
            callback.onUpdateUserSuccess(profile(user));
        }, callback::onUpdateUserError);
    }

    @Override
    public void updateUserEmail(String email, UpdateUserCallback callback) {
        post("updateUserEmail " + email, () -> {
            JSONObject user = requireUser();
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure("The e-mail address is not valid");
            String oldKey = key(user.optString("email"));
            if (!key(email).equals(oldKey) && users().has(key(email))) throw new Failure("The e-mail address " + email + " is already in use");
            users().remove(oldKey);
            put(user, "email", email);
            put(users(), key(email), user);
            put(state.optJSONObject("session"), "email", key(email));
            save();
            callback.onUpdateUserSuccess(profile(user));
        }, callback::onUpdateUserError);
    }

    @Override
    public void updateUserDetails(UserProfileDetails details, UpdateUserCallback callback) {
        post("updateUserDetails", () -> {
            JSONObject user = requireUser();
            put(user, "firstName", details.getFirstname());
            put(user, "lastName", details.getLastname());
            put(user, "phone", details.getPhoneNumber());
            put(user, "title", details.getTitle() == null ? null : details.getTitle().name());
            Address address = details.getAddress();
            if (address != null) {
                put(user, "address", object("street", address.getStreet(), "nr", address.getNr(), "city", address.getCity(),
                        "postalCode", address.getPostalCode(), "country", address.getCountry(), "poBox", address.getPoBox()));
            }
            save();
            callback.onUpdateUserSuccess(profile(user));
        }, callback::onUpdateUserError);
    }

    @Override
    public void refreshUserProfile(UpdateUserCallback callback) {
        post("refreshUserProfile", () -> callback.onUpdateUserSuccess(profile(requireUser())), callback::onUpdateUserError);
    }

    @Override
    public void requestUserPasswordReset(String email, PasswordResetCallback callback) {
        post("requestUserPasswordReset " + email, () -> {
            if (email == null || !users().has(key(email))) {
                log.info("no account for " + email);
                callback.onPasswordResetFailedInvalidEmail();
                return;
            }
            log.info("password reset mail sent to " + email);
            callback.onPasswordResetSuccess();
        }, callback::onPasswordResetError);
    }

    @Override
    public void registerForPushNotifications(PushNotificationsRegistration registration, PushNotificationsRegistrationCallback callback) {
        post("registerForPushNotifications", () -> {
            JSONObject user = requireUser();
            if (registration == null || registration.getDeviceToken() == null || registration.getDeviceToken().isEmpty()) {
                throw new Failure("The push token is empty");
            }
            put(user, "push", object("applicationId", registration.getApplicationId(),
                    "applicationVersion", registration.getApplicationVersion(), "token", registration.getDeviceToken()));
            save();
            callback.onPushNotificationsRegistrationSuccess();
        }, callback::onPushNotificationsRegistrationError);
    }

    @Override
    public ArrayList<ServerApiCountry> getCountries() {
        return Catalog.countries();
    }

    @Override
    public ArrayList<City> getBelgianCities() {
        return Catalog.belgianCities();
    }

    /** The accounts: those registered here plus, once, those the settings file gives. */
    JSONObject users() {
        JSONObject users = child(state, "users");
        JSONObject seeded = child(state, "seeded");
        for (JSONObject account : settings.accounts()) {
            String email = text(account, "email", "");
            if (email.isEmpty() || seeded.has(key(email))) continue;
            put(seeded, key(email), true);
            if (!users.has(key(email))) {
                put(users, key(email), newUser(email, text(account, "password", ""), text(account, "firstName", ""),
                        text(account, "lastName", "")));
            }
        }
        return users;
    }

    /** The logged-in user, or null when no session is running. */
    JSONObject currentUser() {
        JSONObject session = state.optJSONObject("session");
        if (session == null || session.optLong("expires") <= now()) return null;
        return users().optJSONObject(session.optString("email"));
    }

    JSONObject requireUser() throws Failure {
        JSONObject user = currentUser();
        if (user == null) throw new Failure("You are not logged in");
        return user;
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private JSONObject newUser(String email, String password, String firstName, String lastName) {
        byte[] salt = new byte[8];
        new SecureRandom().nextBytes(salt);
        String saltText = hex(salt);
        return object("email", email, "salt", saltText, "hash", hash(saltText, password), "id", UUID.randomUUID().toString(),
                "firstName", firstName, "lastName", lastName, "units", new JSONArray());
    }

    private static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }

    private static UserConsumerProfile profile(JSONObject user) {
        String email = user.optString("email");
        String first = text(user, "firstName", "");
        String last = text(user, "lastName", "");
        String initials = (first.isEmpty() ? "" : first.substring(0, 1)) + (last.isEmpty() ? "" : last.substring(0, 1));
        if (initials.isEmpty()) initials = email.substring(0, 1);
        JSONObject address = user.optJSONObject("address");
        UserTitle title;
        try {
            title = UserTitle.valueOf(text(user, "title", "UNKNOWN"));
        } catch (IllegalArgumentException e) {
            title = UserTitle.UNKNOWN;
        }
        return new UserConsumerProfile(email, text(user, "thumbnail", ""), initials.toUpperCase(Locale.ROOT),
                COLORS[(key(email).hashCode() & 0x7fffffff) % COLORS.length],
                new UserProfileDetails(first, last, text(user, "phone", ""), title,
                        new Address(text(address, "street", ""), text(address, "nr", ""), text(address, "city", ""),
                                text(address, "postalCode", ""), text(address, "country", ""), text(address, "poBox", ""))),
                user.optString("id"));
    }

    private static long sessionMillis() {
        return TimeUnit.SECONDS.toMillis(Long.getLong(SESSION_PROPERTY, DEFAULT_SESSION_SECONDS));
    }

    /** When the session runs out while the library runs, the app hears it through the logged-out callback. */
    private void scheduleSessionEnd() {
        if (sessionEnd != null) sessionEnd.cancel(false);
        JSONObject session = state.optJSONObject("session");
        if (session == null) return;
        long delay = Math.max(0, session.optLong("expires") - now());
        sessionEnd = worker.schedule(() -> run("session end", () -> {
            JSONObject current = state.optJSONObject("session");
            if (current == null || current.optLong("expires") > now()) return;
            endSession();
            log.info("session ended");
            if (loggedOutCallback != null) loggedOutCallback.onLoggedOut();
        }, null), delay, TimeUnit.MILLISECONDS);
    }

    private void endSession() {
        state.remove("session");
        state.remove("selected");
        demoDevice = null;
        save();
        selectionChanged(null);
    }

    // ---- linked units

    @Override
    public boolean setLinkedDevicesUpdatedCallback(LinkedDevicesUpdatedCallback callback) {
        synchronized (lock) {
            linkedDevicesUpdatedCallback = callback;
            return true;
        }
    }

    @Override
    public ArrayList<CloudDevice> getLinkedDevices() {
        synchronized (lock) {
            ArrayList<CloudDevice> devices = new ArrayList<>();
            JSONObject user = currentUser();
            JSONArray units = user == null ? null : user.optJSONArray("units");
            for (int i = 0; units != null && i < units.length(); i++) devices.add(cloudDevice(units.optString(i)));
            return devices;
        }
    }

    /** Selects a unit linked to the account, or the demo device; anything else is refused. */
    @Override
    public boolean setLinkedDevice(CloudDevice device) {
        synchronized (lock) {
            if (device == null) return false;
            if (DEMO_ID.equals(device.getId())) {
                demoDevice = device;
                state.remove("selected");
                save();
                selectionChanged(DEMO_ID);
                log.info("demo device selected");
                return true;
            }
            JSONObject user = currentUser();
            if (user == null || indexOf(user.optJSONArray("units"), device.getSerialNumber()) < 0) return false;
            demoDevice = null;
            put(state, "selected", device.getSerialNumber());
            save();
            selectionChanged(device.getSerialNumber());
            log.info("unit " + device.getSerialNumber() + " selected");
            return true;
        }
    }

    @Override
    public CloudDevice getLinkedDevice() {
        synchronized (lock) {
            if (demoDevice != null) return demoDevice;
            String serial = selected();
            return serial == null ? null : cloudDevice(serial);
        }
    }

    /** The serial number of the selected linked unit, or null. */
    String selected() {
        return currentUser() == null ? null : text(state, "selected", null);
    }

    JSONArray linkedUnits(JSONObject user) {
        JSONArray units = user.optJSONArray("units");
        if (units == null) {
            units = new JSONArray();
            put(user, "units", units);
        }
        return units;
    }

    /** Keeps a linked unit selected while the account has any: the first one when the selection went. */
    void keepSelection(JSONObject user) {
        JSONArray units = linkedUnits(user);
        String selected = text(state, "selected", null);
        if (selected != null && indexOf(units, selected) >= 0) return;
        if (units.length() > 0) {
            put(state, "selected", units.optString(0));
        } else {
            state.remove("selected");
        }
        selectionChanged(text(state, "selected", null));
    }

    void linkedDevicesChanged() {
        post("linked devices updated", () -> {
            if (linkedDevicesUpdatedCallback != null) linkedDevicesUpdatedCallback.onLinkedDevicesUpdated();
        }, null);
    }

    static int indexOf(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) return i;
        }
        return -1;
    }
}
