package com.obdenor.rensonlib.standin;

import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.obdenor.rensonlib.Breeze;
import com.obdenor.rensonlib.CO2SensorThresholdsCallback;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.ConstellationInfo;
import com.obdenor.rensonlib.ConstellationInfoCallback;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ControlType;
import com.obdenor.rensonlib.DashboardCallback;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceAvailabilityCallback;
import com.obdenor.rensonlib.DeviceDiscoveryCallback;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.DeviceErrorsCallback;
import com.obdenor.rensonlib.DeviceErrorsClearedCallback;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DeviceGenericErrorContextType;
import com.obdenor.rensonlib.DeviceHardwareInfo;
import com.obdenor.rensonlib.DeviceInfo;
import com.obdenor.rensonlib.DeviceNetworkInfo;
import com.obdenor.rensonlib.DeviceStateInfo;
import com.obdenor.rensonlib.DeviceStateInfoCallback;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.DiscoveredDeviceType;
import com.obdenor.rensonlib.EnvironmentType;
import com.obdenor.rensonlib.ErrorDescription;
import com.obdenor.rensonlib.FaqSection;
import com.obdenor.rensonlib.GetVentilationSettingsCallback;
import com.obdenor.rensonlib.HealthBox3Type;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.HostReachabilityStatus;
import com.obdenor.rensonlib.LinkDeviceCallback;
import com.obdenor.rensonlib.LocalApiDeviceRestartCallback;
import com.obdenor.rensonlib.LocalApiDeviceRestartOptions;
import com.obdenor.rensonlib.NetworkConnectionInfo;
import com.obdenor.rensonlib.NetworkConnectionInfoCallback;
import com.obdenor.rensonlib.NetworkConnectionSignal;
import com.obdenor.rensonlib.NetworkConnectionSpeed;
import com.obdenor.rensonlib.NetworkConnectionStatus;
import com.obdenor.rensonlib.NetworkConnectionType;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.ProgramDaySettings;
import com.obdenor.rensonlib.ProgramSettings;
import com.obdenor.rensonlib.ResultCallback;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.SetDeviceInfoCallback;
import com.obdenor.rensonlib.SetMinimumVentilationLevelCallback;
import com.obdenor.rensonlib.SilentDaySettings;
import com.obdenor.rensonlib.SilentSettings;
import com.obdenor.rensonlib.TestPressureForRoomCallback;
import com.obdenor.rensonlib.TestPressureForRoomInfo;
import com.obdenor.rensonlib.TicksInfo;
import com.obdenor.rensonlib.TotalPressuresCalculatedCallback;
import com.obdenor.rensonlib.TotalPressuresInfo;
import com.obdenor.rensonlib.UnlinkDeviceCallback;
import com.obdenor.rensonlib.UpdateDeviceNameCallback;
import com.obdenor.rensonlib.VentilationDailySilentPeriod;
import com.obdenor.rensonlib.VentilationMode;
import com.obdenor.rensonlib.VentilationSchedule;
import com.obdenor.rensonlib.VentilationScheduleLevelChange;
import com.obdenor.rensonlib.VentilationSettings;
import com.obdenor.rensonlib.WifiAccessPointStatus;
import com.obdenor.rensonlib.WifiAccessPointStatusCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;
import com.obdenor.rensonlib.WifiConnectionStatus;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;
import com.obdenor.rensonlib.WifiNetworkConnectCredentials;
import com.obdenor.rensonlib.WifiNetworksCallback;
import com.obdenor.rensonlib.WifiResetCallback;
import com.obdenor.rensonlib.WifiScannedNetworkInfo;
import com.obdenor.rensonlib.WifiSecurityType;
import com.obdenor.rensonlib.ZoneCallback;
import com.obdenor.rensonlib.ZoneHistoryCallback;
import com.obdenor.rensonlib.ZoneType;
import com.obdenor.rensonlib.ZoneVentilationProfileCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import static com.obdenor.rensonlib.standin.SettingsFile.text;
import static com.obdenor.rensonlib.standin.Unit.child;
import static com.obdenor.rensonlib.standin.Unit.object;
import static com.obdenor.rensonlib.standin.Unit.put;

/**
 * Stands for the native device and cloud library (librensonjni) behind ObdenorConsumerLib; the JNI
 * stand-in stubs/rensonjni/rensonjni.c returns one of these from ObdenorConsumerLib.create. On top
 * of the cloud half (CloudStandIn) it talks to the units on the local network, which the settings
 * file describes (SettingsFile): discovery, the connected unit, its zones, boosts, ventilation
 * settings, errors, restarts and Wi-Fi, and the dashboard, zones and histories computed from what
 * the unit measures (Air). Local calls go to the unit set with setDevice or selected with
 * setLinkedDevice, and fail while that unit is not on the network. A restart keeps the unit booting
 * for rensonjni.bootSeconds (5 by default).
 */
public class StandInConsumerLib extends CloudStandIn {
    static final String BOOT_PROPERTY = "rensonjni.bootSeconds";
    private static final int TEST_PRESSURE_SECONDS = 60;
    private static final long AVAILABILITY_PERIOD = TimeUnit.SECONDS.toMillis(3);
    private static final long WIFI_PERIOD = TimeUnit.SECONDS.toMillis(1);

    private final JSONObject demoSpec = Catalog.demoUnit();
    /** What changes in the demo house stays in memory. */
    private final JSONObject demoChanges = new JSONObject();
    /** Serial number of the unit the local calls go to, or null. */
    private String connected;
    private ConnectedDeviceInfo cachedInfo;
    /** Counts discoveries; a discovery that was stopped or started again reports nothing. */
    private int discovery;
    private DeviceAvailabilityCallback availabilityCallback;
    private ScheduledFuture<?> availabilityMonitor;
    private DeviceAvailability reportedAvailability;
    private ScheduledFuture<?> wifiMonitor;
    private String reportedWifi;

    public StandInConsumerLib(String filesDir, String externalFilesDir, EnvironmentType environment) {
        super(filesDir, externalFilesDir);
        synchronized (lock) {
            connected = selected();
        }
    }

    // ---- units

    private JSONObject changes(String serial) {
        return child(child(state, "units"), serial);
    }

    private Unit unit(String serial) {
        JSONObject spec = serial == null ? null : settings.unit(serial);
        return spec == null ? null : new Unit(spec, changes(serial));
    }

    /** The unit the local calls go to. */
    private Unit local() throws Failure {
        if (connected == null) throw new Failure("No unit is connected");
        Unit unit = DEMO_ID.equals(connected) ? null : unit(connected);
        if (unit == null) throw new Failure("The unit cannot be reached on the local network");
        return unit;
    }

    /** Whether the phone reaches the cloud, as the library reports it with a cloud call's error. */
    private HostReachabilityStatus reachability() {
        return "unreachable".equals(settings.cloud()) ? HostReachabilityStatus.UNREACHABLE : HostReachabilityStatus.REACHABLE;
    }

    /** The selected unit as the cloud knows it: it must be online to have reported anything. */
    private Unit cloud() throws Failure {
        if (demoDevice != null) return new Unit(demoSpec, demoChanges);
        if ("unreachable".equals(settings.cloud())) throw new Failure("The server cannot be reached");
        if ("failing".equals(settings.cloud())) throw new Failure(null); // a server error without a text
        requireUser();
        if (selected() == null) throw new Failure("No unit is selected");
        Unit unit = unit(selected());
        if (unit == null || !unit.online()) throw new Failure("Your unit is offline. Check its power and network connection.");
        return unit;
    }

    @Override
    CloudDevice cloudDevice(String serial) {
        Unit unit = unit(serial);
        if (unit == null) {
            return new CloudDevice("hb3-" + serial, serial, HealthBox3Type.HEALTHBOX3, new Date(changes(serial).optLong("lastSeen")),
                    text(changes(serial), "name", serial), false, true, NetworkConnectionType.UNKNOWN, "", "");
        }
        if (unit.online()) put(unit.changes, "lastSeen", now());
        NetworkConnectionType type = unit.cable() ? NetworkConnectionType.ETHERNET
                : unit.ssid().isEmpty() ? NetworkConnectionType.UNKNOWN : NetworkConnectionType.WIFI;
        return new CloudDevice("hb3-" + serial, serial, HealthBox3Type.HEALTHBOX3, new Date(unit.changes.optLong("lastSeen")),
                unit.name(), unit.online(), unit.userCanControl(), type, unit.ip(), unit.mac());
    }

    @Override
    void selectionChanged(String serial) {
        connected = serial;
        cachedInfo = null;
    }

    private DeviceInfo deviceInfo(Unit unit) {
        return new DeviceInfo(HealthBox3Type.HEALTHBOX3, unit.state(now()), new ArrayList<>());
    }

    // ---- discovery and the connected unit

    @Override
    public void startDeviceDiscovery(DiscoveredDeviceType type, DeviceDiscoveryCallback callback) {
        int run;
        synchronized (lock) {
            run = ++discovery;
        }
        post("startDeviceDiscovery " + type, () -> {
            if (run != discovery) return;
            ArrayList<DiscoveredDeviceInfo> found = new ArrayList<>();
            for (JSONObject spec : type == DiscoveredDeviceType.HEALTHBOX3 ? settings.units() : new ArrayList<JSONObject>()) {
                Unit unit = unit(spec.optString("serial"));
                found.add(new DiscoveredDeviceInfo(DiscoveredDeviceType.HEALTHBOX3, unit.firmware(), unit.ip(), unit.mac(),
                        unit.serial(), "local", unit.name(), deviceInfo(unit), unit.warranty(), errors(unit)));
            }
            save();
            log.info("discovery found " + found.size() + " unit(s)");
            callback.onSuccess(found);
        }, callback::onError);
    }

    @Override
    public void stopDeviceDiscovery() {
        synchronized (lock) {
            discovery++;
        }
    }

    @Override
    public void setDevice(DiscoveredDeviceInfo info, SetDeviceInfoCallback callback) {
        post("setDevice", () -> {
            Unit unit = info == null ? null : unit(info.getSerial());
            if (unit == null) throw new Failure("The unit cannot be reached on the local network");
            connected = unit.serial();
            cachedInfo = null;
            log.info("connected to unit " + unit.serial());
            callback.onSuccess(deviceInfo(unit));
        }, callback::onError);
    }

    @Override
    public void getConnectedDeviceInformation(ConnectedDeviceInfoCallback callback) {
        post("getConnectedDeviceInformation", () -> {
            Unit unit = local();
            cachedInfo = new ConnectedDeviceInfo(
                    new DeviceHardwareInfo(unit.mac(), unit.serial(), unit.firmware(), unit.warranty(), text(unit.spec, "os", "Linux 4.19")),
                    deviceInfo(unit), new DeviceNetworkInfo(unit.ip(), unit.ssid()));
            callback.onSuccess(cachedInfo);
        }, callback::onError);
    }

    @Override
    public ConnectedDeviceInfo getCachedConnectedDeviceInformation() {
        synchronized (lock) {
            return cachedInfo;
        }
    }

    @Override
    public void updateDeviceName(String name, UpdateDeviceNameCallback callback) {
        post("updateDeviceName", () -> {
            Unit unit = local();
            if (name == null || name.trim().isEmpty()) throw new Failure("The unit needs a name");
            put(unit.changes, "name", name);
            save();
            callback.onUpdateDeviceNameSuccess();
            linkedDevicesChanged();
        }, callback::onUpdateDeviceNameError);
    }

    // ---- linking the connected unit to the account

    @Override
    public void linkDevice(LinkDeviceCallback callback) {
        post("linkDevice", () -> {
            JSONObject user = requireUser();
            Unit unit = local();
            if (!unit.online()) throw new Failure("The unit is not connected to the internet, so it cannot be linked");
            JSONArray units = linkedUnits(user);
            if (indexOf(units, unit.serial()) >= 0) {
                callback.onLinkDeviceAlreadyLinkedError("This unit is already linked to your account");
                return;
            }
            units.put(unit.serial());
            keepSelection(user);
            save();
            log.info("unit " + unit.serial() + " linked");
            callback.onLinkDeviceSuccess();
            linkedDevicesChanged();
        }, callback::onLinkDeviceError);
    }

    @Override
    public void unlinkDevice(CloudDevice device, UnlinkDeviceCallback callback) {
        post("unlinkDevice", () -> {
            JSONArray units = linkedUnits(requireUser());
            int index = device == null ? -1 : indexOf(units, device.getSerialNumber());
            if (index < 0) throw new Failure("This unit is not linked to your account");
            units.remove(index);
            keepSelection(requireUser());
            save();
            log.info("unit " + device.getSerialNumber() + " unlinked");
            callback.onUnlinkDeviceSuccess();
            linkedDevicesChanged();
        }, callback::onUnlinkDeviceError);
    }

    // ---- availability of the selected unit and its state

    private DeviceAvailability availability() {
        String serial = demoDevice == null ? selected() : null;
        return serial != null && settings.unit(serial) != null ? DeviceAvailability.AVAILABLE : DeviceAvailability.UNAVAILABLE;
    }

    @Override
    public DeviceAvailability getLinkedDeviceAvailabilityStatus() {
        synchronized (lock) {
            return availability();
        }
    }

    @Override
    public void setLinkedDeviceAvailabilityCallback(DeviceAvailabilityCallback callback) {
        synchronized (lock) {
            availabilityCallback = callback;
        }
    }

    /** Reports the availability now and then each time it changes. */
    @Override
    public void monitorLinkedDeviceAvailability() {
        synchronized (lock) {
            if (availabilityMonitor != null) availabilityMonitor.cancel(false);
            reportedAvailability = null;
            availabilityMonitor = repeat("availability", AVAILABILITY_PERIOD, () -> {
                DeviceAvailability availability = availability();
                if (availability == reportedAvailability) return;
                reportedAvailability = availability;
                log.info("selected unit " + availability);
                if (availabilityCallback != null) availabilityCallback.onDeviceAvailabilityChanged(availability);
            });
        }
    }

    @Override
    public void stopMonitoringLinkedDeviceAvailability() {
        synchronized (lock) {
            if (availabilityMonitor != null) availabilityMonitor.cancel(false);
            availabilityMonitor = null;
        }
    }

    @Override
    public void getDeviceState(DeviceStateInfoCallback callback) {
        post("getDeviceState", () -> callback.onChanged(new DeviceStateInfo(local().state(now()))), callback::onError);
    }

    @Override
    public void monitorDeviceState(DeviceStateInfoCallback callback) {
        throw unsupported("monitorDeviceState");
    }

    @Override
    public void stopMonitoringDeviceState() {
        throw unsupported("stopMonitoringDeviceState");
    }

    /** The unit boots for a moment: boosts and test pressure end, getDeviceState says STARTING. */
    @Override
    public void restartDevice(LocalApiDeviceRestartOptions options, LocalApiDeviceRestartCallback callback) {
        post("restartDevice " + options, () -> {
            Unit unit = local();
            put(unit.changes, "bootUntil", now() + TimeUnit.SECONDS.toMillis(Long.getLong(BOOT_PROPERTY, 5)));
            unit.changes.remove("boosts");
            unit.changes.remove("testPressure");
            save();
            log.info("unit " + unit.serial() + " restarting");
            callback.onLocalApiDeviceRestartSuccess();
        }, callback::onLocalApiDeviceRestartError);
    }

    // ---- errors

    /** The errors the settings file gives the unit, less those cleared, dated when first reported. */
    private ArrayList<DeviceGenericError> errors(Unit unit) {
        ArrayList<DeviceGenericError> errors = new ArrayList<>();
        JSONArray given = unit.spec.optJSONArray("errors");
        JSONArray cleared = unit.changes.optJSONArray("cleared");
        JSONObject seen = child(unit.changes, "errorsSeen");
        for (int i = 0; given != null && i < given.length(); i++) {
            String code = given.optString(i);
            if (code.isEmpty() || indexOf(cleared, code) >= 0) continue;
            if (!seen.has(code)) put(seen, code, now());
            ErrorDescription description = describe(code);
            boolean valve = code.matches("\\d{3}\\.[1-9]\\d");
            errors.add(new DeviceGenericError(code, new Date(seen.optLong(code)),
                    description == null ? "Error " + code : description.getErrorDescription(),
                    valve ? DeviceGenericErrorContextType.VALVE : DeviceGenericErrorContextType.DEVICE,
                    valve ? code.substring(4, 5) : "",
                    description == null ? DeviceErrorSeverity.UNKNOWN : description.getSeverity()));
        }
        return errors;
    }

    private static ErrorDescription describe(String code) {
        for (ErrorDescription description : Catalog.errorDescriptions()) {
            if (code.startsWith(description.getCode())) return description;
        }
        return null;
    }

    @Override
    public void getDeviceErrors(DeviceErrorsCallback callback) {
        post("getDeviceErrors", () -> {
            ArrayList<DeviceGenericError> errors = errors(local());
            save();
            callback.onDeviceErrorsSuccess(errors);
        }, callback::onDeviceErrorsError);
    }

    @Override
    public void clearDeviceErrors(DeviceErrorsClearedCallback callback) {
        post("clearDeviceErrors", () -> {
            Unit unit = local();
            JSONArray cleared = unit.changes.optJSONArray("cleared");
            if (cleared == null) cleared = new JSONArray();
            for (DeviceGenericError error : errors(unit)) cleared.put(error.getCode());
            put(unit.changes, "cleared", cleared);
            save();
            callback.onDeviceErrorsClearedSuccess();
        }, callback::onDeviceErrorsClearedError);
    }

    @Override
    public ArrayList<ErrorDescription> getDeviceErrorDescriptions() {
        return Catalog.errorDescriptions();
    }

    // ---- zones: the constellation, names, icons, order, identification by test pressure

    @Override
    public void getConstellation(ConstellationInfoCallback callback) {
        post("getConstellation", () -> {
            Unit unit = local();
            ArrayList<ConstellationRoomInfo> rooms = new ArrayList<>();
            for (JSONObject room : unit.rooms()) {
                rooms.add(new ConstellationRoomInfo(unit.zoneName(room), Unit.id(room), unit.roomType(room), ControlType.AUTOMATIC,
                        Unit.id(room), unit.nominal(room), new ArrayList<>(), 100, 0, unit.icon(room)));
            }
            callback.onSuccess(new ConstellationInfo(text(unit.spec, "country", "BE"), rooms));
        }, callback::onError);
    }

    @Override
    public void updateSubzoneName(String subzoneId, int subzoneIndex, String name, ResultCallback callback) {
        throw unsupported("updateSubzoneName");
    }

    @Override
    public void updateZoneName(String zoneId, String name, ResultCallback callback) {
        post("updateZoneName " + zoneId, () -> {
            Unit unit = local();
            JSONObject zone = unit.zone(zoneId);
            if (name == null || name.trim().isEmpty()) throw new Failure("The zone needs a name");
            put(unit.zoneChanges(zone), "name", name);
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void updateZoneIcon(String zoneId, ZoneType icon, ResultCallback callback) {
        post("updateZoneIcon " + zoneId, () -> {
            Unit unit = local();
            JSONObject zone = unit.zone(zoneId);
            if (icon == null || icon == ZoneType.UNKNOWN) throw new Failure("Choose an icon for the zone");
            put(unit.zoneChanges(zone), "icon", icon.name());
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    /** The order of the zones on the dashboard, kept by the cloud. */
    @Override
    public void updateZoneOrderIndexes(ArrayList<String> zoneIds, ResultCallback callback) {
        post("updateZoneOrderIndexes " + zoneIds, () -> {
            Unit unit = cloud();
            for (String id : zoneIds) unit.zone(id);
            put(unit.changes, "order", new JSONArray(zoneIds));
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void startTestPressureForRoom(String roomId, TestPressureForRoomCallback callback) {
        post("startTestPressureForRoom " + roomId, () -> {
            Unit unit = local();
            unit.zone(roomId);
            if (Unit.HOUSE.equals(roomId)) throw new Failure("Only a room can be identified");
            put(unit.changes, "testPressure", object("room", roomId, "until", now() + TimeUnit.SECONDS.toMillis(TEST_PRESSURE_SECONDS)));
            save();
            callback.onSuccess(testPressure(unit, roomId));
        }, callback::onError);
    }

    @Override
    public void stopTestPressureForRoom(String roomId, TestPressureForRoomCallback callback) {
        post("stopTestPressureForRoom " + roomId, () -> {
            Unit unit = local();
            unit.zone(roomId);
            if (roomId.equals(unit.testPressureRoom(now()))) unit.changes.remove("testPressure");
            save();
            callback.onSuccess(testPressure(unit, roomId));
        }, callback::onError);
    }

    @Override
    public void getTestPressureForRoomInfo(String roomId, TestPressureForRoomCallback callback) {
        post("getTestPressureForRoomInfo " + roomId, () -> {
            Unit unit = local();
            unit.zone(roomId);
            callback.onSuccess(testPressure(unit, roomId));
        }, callback::onError);
    }

    private static TestPressureForRoomInfo testPressure(Unit unit, String roomId) {
        long now = now();
        if (!roomId.equals(unit.testPressureRoom(now))) return new TestPressureForRoomInfo(false, 0);
        return new TestPressureForRoomInfo(true, seconds(unit.changes.optJSONObject("testPressure").optLong("until") - now));
    }

    private static int seconds(long millis) {
        return (int) ((millis + 999) / 1000);
    }

    // ---- boosts and profiles

    @Override
    public void startBoostForRoom(String roomId, int boostValue, int durationInSeconds, BoostForRoomCallback callback) {
        post("startBoostForRoom " + roomId, () -> {
            Unit unit = local();
            unit.zone(roomId);
            if (boostValue < 0 || boostValue > 200) throw new Failure("The boost level must be between 0 and 200 %");
            if (durationInSeconds <= 0) throw new Failure("The boost needs a duration");
            long start = now();
            put(child(unit.changes, "boosts"), roomId,
                    object("level", boostValue, "start", start, "until", start + TimeUnit.SECONDS.toMillis(durationInSeconds)));
            save();
            log.info("boost " + boostValue + " % for " + durationInSeconds + " s in zone " + roomId);
            callback.onBoostForRoomSuccess(boost(unit, roomId));
        }, callback::onBoostForRoomError);
    }

    @Override
    public void stopBoostForRoom(String roomId, BoostForRoomCallback callback) {
        post("stopBoostForRoom " + roomId, () -> {
            Unit unit = local();
            unit.zone(roomId);
            child(unit.changes, "boosts").remove(roomId);
            save();
            callback.onBoostForRoomSuccess(boost(unit, roomId));
        }, callback::onBoostForRoomError);
    }

    @Override
    public void getBoostForRoomInfo(String roomId, BoostForRoomCallback callback) {
        post("getBoostForRoomInfo " + roomId, () -> {
            Unit unit = local();
            unit.zone(roomId);
            callback.onBoostForRoomSuccess(boost(unit, roomId));
        }, callback::onBoostForRoomError);
    }

    private static BoostForRoomInfo boost(Unit unit, String roomId) {
        long now = now();
        JSONObject boost = unit.boost(roomId, now);
        return boost == null ? new BoostForRoomInfo(false, 0, 0)
                : new BoostForRoomInfo(true, seconds(boost.optLong("until") - now), boost.optInt("level"));
    }

    /** The house can be boosted as a whole when the unit has a house zone. */
    @Override
    public boolean isBoostAvailableForHomeZone() {
        synchronized (lock) {
            try {
                return cloud().hasZone(Unit.HOUSE);
            } catch (Failure failure) {
                return false;
            }
        }
    }

    @Override
    public void setZoneVentilationProfile(String zoneId, ProfileType profileType, ZoneVentilationProfileCallback callback) {
        post("setZoneVentilationProfile " + zoneId + " " + profileType, () -> {
            Unit unit = local();
            JSONObject zone = unit.zone(zoneId);
            if (profileType == null || profileType == ProfileType.UNKNOWN) throw new Failure("Choose a ventilation profile");
            put(unit.zoneChanges(zone), "profile", profileType.name());
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    // ---- ventilation settings

    @Override
    public void getVentilationSettings(GetVentilationSettingsCallback callback) {
        post("getVentilationSettings", () -> {
            JSONObject settings = local().settings();
            JSONObject silent = settings.optJSONObject("silent");
            JSONObject schedule = settings.optJSONObject("schedule");
            List<ArrayList<SilentDaySettings>> silentDays = new ArrayList<>();
            List<ArrayList<ProgramDaySettings>> programDays = new ArrayList<>();
            for (String day : Unit.DAYS) {
                silentDays.add(new ArrayList<>(Arrays.asList(new SilentDaySettings(silent.optString("from"), true),
                        new SilentDaySettings(silent.optString("to"), false))));
                ArrayList<ProgramDaySettings> changes = new ArrayList<>();
                JSONArray given = schedule.optJSONArray(day);
                for (int i = 0; given != null && i < given.length(); i++) {
                    changes.add(new ProgramDaySettings(given.optJSONObject(i).optString("time"), given.optJSONObject(i).optDouble("level")));
                }
                programDays.add(changes);
            }
            JSONObject breeze = settings.optJSONObject("breeze");
            callback.onGetVentilationSettingsSuccess(new VentilationSettings(settings.optDouble("minimum"),
                    new SilentSettings(silent.optBoolean("enable"), silent.optDouble("reduction"), silentDays.get(0), silentDays.get(1),
                            silentDays.get(2), silentDays.get(3), silentDays.get(4), silentDays.get(5), silentDays.get(6)),
                    new Breeze(breeze.optBoolean("enable"), breeze.optDouble("temp")),
                    new ProgramSettings(settings.optBoolean("program"), programDays.get(0), programDays.get(1), programDays.get(2),
                            programDays.get(3), programDays.get(4), programDays.get(5), programDays.get(6))));
        }, callback::onGetVentilationSettingsError);
    }

    /** AUTOMATIC follows the air (demand control); SCHEDULED follows the weekly schedule. */
    @Override
    public void switchVentilationMode(VentilationMode mode, ResultCallback callback) {
        post("switchVentilationMode " + mode, () -> {
            JSONObject settings = local().settings();
            if (mode != VentilationMode.AUTOMATIC && mode != VentilationMode.SCHEDULED) throw new Failure("Unknown ventilation mode");
            put(settings, "program", mode == VentilationMode.SCHEDULED);
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void setVentilationSchedule(VentilationSchedule schedule, ResultCallback callback) {
        post("setVentilationSchedule", () -> {
            JSONObject settings = local().settings();
            List<ArrayList<VentilationScheduleLevelChange>> days = Arrays.asList(schedule.getMonday(), schedule.getTuesday(),
                    schedule.getWednesday(), schedule.getThursday(), schedule.getFriday(), schedule.getSaturday(), schedule.getSunday());
            JSONObject stored = new JSONObject();
            for (int day = 0; day < Unit.DAYS.length; day++) {
                JSONArray changes = new JSONArray();
                for (VentilationScheduleLevelChange change : days.get(day) == null ? new ArrayList<VentilationScheduleLevelChange>() : days.get(day)) {
                    if (Air.minutes(change.getTime()) < 0) throw new Failure("The schedule has an invalid time: " + change.getTime());
                    level(change.getLevel(), "A ventilation level");
                    changes.put(object("time", change.getTime(), "level", change.getLevel()));
                }
                put(stored, Unit.DAYS[day], changes);
            }
            put(settings, "schedule", stored);
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void setVentilationDailySilentPeriod(VentilationDailySilentPeriod period, ResultCallback callback) {
        post("setVentilationDailySilentPeriod", () -> {
            JSONObject silent = local().settings().optJSONObject("silent");
            if (Air.minutes(period.getFrom()) < 0 || Air.minutes(period.getTo()) < 0) {
                throw new Failure("The silent period has an invalid time: " + period.getFrom() + " - " + period.getTo());
            }
            put(silent, "from", period.getFrom());
            put(silent, "to", period.getTo());
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void setVentilationDailySilentPeriodEnabled(boolean enabled, ResultCallback callback) {
        post("setVentilationDailySilentPeriodEnabled " + enabled, () -> {
            put(local().settings().optJSONObject("silent"), "enable", enabled);
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void setVentilationDailySilentPeriodReduction(double reduction, ResultCallback callback) {
        post("setVentilationDailySilentPeriodReduction " + reduction, () -> {
            JSONObject silent = local().settings().optJSONObject("silent");
            put(silent, "reduction", level(reduction, "The reduction"));
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void setMinimumVentilationLevel(int level, SetMinimumVentilationLevelCallback callback) {
        post("setMinimumVentilationLevel " + level, () -> {
            JSONObject settings = local().settings();
            put(settings, "minimum", level(level, "The minimum ventilation level"));
            save();
            callback.onSetMinimumVentilationLevelSuccess();
        }, callback::onSetMinimumVentilationLevelError);
    }

    /** The indoor temperature (°C) above which the unit cools the house with outside air. */
    @Override
    public void setBreezeTreshold(int threshold, ResultCallback callback) {
        post("setBreezeTreshold " + threshold, () -> {
            JSONObject breeze = local().settings().optJSONObject("breeze");
            if (threshold < 10 || threshold > 40) throw new Failure("The temperature threshold must be between 10 and 40 °C");
            put(breeze, "temp", threshold);
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void setBreezeEnabled(boolean enabled, ResultCallback callback) {
        throw unsupported("setBreezeEnabled");
    }

    private static double level(double level, String what) throws Failure {
        if (level < 0 || level > 100) throw new Failure(what + " must be between 0 and 100 %");
        return level;
    }

    @Override
    public void getCO2SensorThresholds(CO2SensorThresholdsCallback callback) {
        post("getCO2SensorThresholds", () -> {
            Unit unit = local();
            HashMap<String, Integer> thresholds = new HashMap<>();
            for (JSONObject zone : unit.zones()) {
                if (unit.sensors(zone).contains(SensorType.CO2)) thresholds.put(Unit.id(zone), unit.co2Threshold(zone));
            }
            callback.onCO2SensorThresholdsSuccess(thresholds);
        }, callback::onCO2SensorThresholdsError);
    }

    @Override
    public void setCO2SensorThreshold(String zoneId, int threshold, ResultCallback callback) {
        post("setCO2SensorThreshold " + zoneId + " " + threshold, () -> {
            Unit unit = local();
            JSONObject zone = unit.zone(zoneId);
            if (!unit.sensors(zone).contains(SensorType.CO2)) throw new Failure(unit.zoneName(zone) + " has no CO₂ sensor");
            if (threshold < 400 || threshold > 2000) throw new Failure("The CO₂ threshold must be between 400 and 2000 ppm");
            put(unit.zoneChanges(zone), "co2", threshold);
            save();
            callback.onSuccess();
        }, callback::onError);
    }

    /**
     * The pressures (Pa) the unit's fan works against, from its rooms' nominal airflows q (m³/h):
     * a room's duct loses 0.01 q² (the drop grows with the square of the flow); the exhaust side
     * is the largest of these, as the valves throttle the other rooms to it; the pressure side
     * adds the drop of the outlet duct, which carries all rooms' air Q: 0.0005 Q².
     */
    @Override
    public void calculateTotalPressures(TotalPressuresCalculatedCallback callback) {
        post("calculateTotalPressures", () -> {
            Unit unit = local();
            HashMap<String, Double> rooms = new HashMap<>();
            double exhaust = 0;
            double total = 0;
            for (JSONObject room : unit.rooms()) {
                double q = unit.nominal(room);
                double drop = 0.01 * q * q;
                rooms.put(Unit.id(room), drop);
                exhaust = Math.max(exhaust, drop);
                total += q;
            }
            callback.onSuccess(new TotalPressuresInfo(exhaust, exhaust + 0.0005 * total * total, rooms));
        }, callback::onError);
    }

    // ---- what the cloud shows: dashboard, zones, histories

    @Override
    public void getDashboard(DashboardCallback callback) {
        post("getDashboard", () -> callback.onSuccess(Air.dashboard(cloud(), now(), child(state, "feedback"))),
                error -> callback.onError(error, reachability()));
    }

    @Override
    public void getZone(String zoneId, ZoneCallback callback) {
        post("getZone " + zoneId, () -> {
            Unit unit = cloud();
            callback.onSuccess(Air.zone(unit, unit.zone(zoneId), now(), child(state, "feedback")));
        }, error -> callback.onError(error, reachability()));
    }

    @Override
    public void getZoneHistory(String zoneId, HistoryTimeSpan timespan, ZoneHistoryCallback callback) {
        post("getZoneHistory " + zoneId + " " + timespan, () -> {
            Unit unit = cloud();
            callback.onSuccess(Air.history(unit, unit.zone(zoneId), timespan, now()));
        }, error -> callback.onError(error, reachability()));
    }

    @Override
    public TicksInfo getTicksInfoForSensorType(SensorType sensor) {
        return sensor == null ? null : Air.ticks(sensor);
    }

    @Override
    public ArrayList<FaqSection> getFaqSections() {
        return Catalog.faq();
    }

    // ---- Wi-Fi of the connected unit

    private WifiConnectionStatusInfo wifiStatus(Unit unit) {
        if (!unit.ssid().isEmpty()) return new WifiConnectionStatusInfo(unit.ssid(), WifiConnectionStatus.CONNECTED, true);
        String failed = text(unit.changes, "failedSsid", null);
        if (failed != null) return new WifiConnectionStatusInfo(failed, WifiConnectionStatus.CONNECTION_FAILED, false);
        return new WifiConnectionStatusInfo("", WifiConnectionStatus.DISABLED, false);
    }

    private JSONObject network(String ssid) {
        for (JSONObject network : settings.networks()) {
            if (network.optString("ssid").equals(ssid)) return network;
        }
        return null;
    }

    private static WifiSecurityType security(JSONObject network) {
        try {
            return WifiSecurityType.valueOf(text(network, "security", "WPA2"));
        } catch (IllegalArgumentException e) {
            return WifiSecurityType.UNKNOWN;
        }
    }

    private static boolean enterprise(WifiSecurityType security) {
        return security == WifiSecurityType.WPA_ENTERPRISE || security == WifiSecurityType.WPA2_ENTERPRISE;
    }

    @Override
    public void getWifiNetworks(WifiNetworksCallback callback) {
        post("getWifiNetworks", () -> {
            local();
            ArrayList<WifiScannedNetworkInfo> networks = new ArrayList<>();
            for (JSONObject network : settings.networks()) {
                WifiSecurityType security = security(network);
                networks.add(new WifiScannedNetworkInfo(network.optString("ssid"), security != WifiSecurityType.OPEN,
                        enterprise(security), network.optInt("signal", 50), security));
            }
            callback.onSuccess(networks);
        }, callback::onError);
    }

    /** The unit joins the network when the password (and user name, for enterprise networks) is right. */
    @Override
    public void connectWifiNetwork(WifiScannedNetworkInfo network, WifiNetworkConnectCredentials credentials, WifiConnectionStatusCallback callback) {
        post("connectWifiNetwork " + network.getSsid(), () -> {
            Unit unit = local();
            JSONObject known = network(network.getSsid());
            if (known == null) throw new Failure("The network " + network.getSsid() + " is not in range of the unit");
            WifiSecurityType security = security(known);
            boolean accepted = security == WifiSecurityType.OPEN
                    || (credentials != null && text(known, "password", "").equals(credentials.getPassword())
                    && (!enterprise(security) || text(known, "username", "").equals(credentials.getUsername())));
            if (!accepted) {
                put(unit.changes, "failedSsid", network.getSsid());
                save();
                throw new Failure("The unit could not join " + network.getSsid() + ": the "
                        + (enterprise(security) ? "user name or password" : "password") + " is wrong");
            }
            put(unit.changes, "ssid", network.getSsid());
            put(unit.changes, "accessPoint", false);
            unit.changes.remove("failedSsid");
            save();
            log.info("unit " + unit.serial() + " joined " + network.getSsid());
            callback.onSuccess(wifiStatus(unit));
        }, callback::onError);
    }

    @Override
    public void getWifiNetworkStatus(WifiConnectionStatusCallback callback) {
        post("getWifiNetworkStatus", () -> callback.onSuccess(wifiStatus(local())), callback::onError);
    }

    /** Reports the Wi-Fi state now and then each time it changes, until stopped. */
    @Override
    public void monitorWifiNetworkState(WifiConnectionStatusCallback callback) {
        synchronized (lock) {
            if (wifiMonitor != null) wifiMonitor.cancel(false);
            reportedWifi = null;
            wifiMonitor = repeat("Wi-Fi state", WIFI_PERIOD, () -> {
                WifiConnectionStatusInfo status = null;
                String report;
                try {
                    status = wifiStatus(local());
                    report = status.getStatus() + " " + status.getSsid();
                } catch (Failure failure) {
                    report = failure.getMessage();
                }
                if (report.equals(reportedWifi)) return;
                reportedWifi = report;
                if (status != null) callback.onSuccess(status);
                else callback.onError(report);
            });
        }
    }

    @Override
    public void stopMonitoringWifiNetworkState() {
        synchronized (lock) {
            if (wifiMonitor != null) wifiMonitor.cancel(false);
            wifiMonitor = null;
        }
    }

    @Override
    public void getWifiAccessPointStatus(WifiAccessPointStatusCallback callback) {
        post("getWifiAccessPointStatus", () -> {
            Unit unit = local();
            callback.onSuccess(new WifiAccessPointStatusInfo(
                    unit.accessPoint() ? WifiAccessPointStatus.ENABLED : WifiAccessPointStatus.DISABLED, unit.accessPointSsid()));
        }, callback::onError);
    }

    @Override
    public void startWifiAccessPoint(WifiAccessPointStatusCallback callback) {
        throw unsupported("startWifiAccessPoint");
    }

    @Override
    public void stopWifiAccessPoint(WifiAccessPointStatusCallback callback) {
        throw unsupported("stopWifiAccessPoint");
    }

    @Override
    public void resetWifi(WifiResetCallback callback) {
        throw unsupported("resetWifi");
    }

    @Override
    public void getNetworkConnectionInfo(NetworkConnectionInfoCallback callback) {
        post("getNetworkConnectionInfo", () -> {
            Unit unit = local();
            WifiConnectionStatusInfo wifi = wifiStatus(unit);
            NetworkConnectionInfo info;
            if (unit.cable()) {
                info = new NetworkConnectionInfo(NetworkConnectionType.ETHERNET, NetworkConnectionStatus.CONNECTED, "",
                        NetworkConnectionSignal.UNKNOWN, NetworkConnectionSpeed.EXCELLENT, unit.ip(), unit.mac());
            } else if (wifi.getStatus() == WifiConnectionStatus.CONNECTED) {
                JSONObject network = network(wifi.getSsid());
                int signal = network == null ? 0 : network.optInt("signal", 50);
                info = new NetworkConnectionInfo(NetworkConnectionType.WIFI, NetworkConnectionStatus.CONNECTED, wifi.getSsid(),
                        signal >= 70 ? NetworkConnectionSignal.STRONG : signal >= 40 ? NetworkConnectionSignal.FAIR : NetworkConnectionSignal.WEAK,
                        signal >= 70 ? NetworkConnectionSpeed.EXCELLENT : signal >= 40 ? NetworkConnectionSpeed.GOOD : NetworkConnectionSpeed.BAD,
                        unit.ip(), unit.mac());
            } else {
                info = new NetworkConnectionInfo(
                        wifi.getStatus() == WifiConnectionStatus.CONNECTION_FAILED ? NetworkConnectionType.WIFI : NetworkConnectionType.UNKNOWN,
                        wifi.getStatus() == WifiConnectionStatus.CONNECTION_FAILED ? NetworkConnectionStatus.CONNECTION_FAILED : NetworkConnectionStatus.DISABLED,
                        wifi.getSsid(), NetworkConnectionSignal.UNKNOWN, NetworkConnectionSpeed.NO_INTERNET_CONNECTION, "", unit.mac());
            }
            callback.onNetworkConnectionInfoSuccess(info);
        }, callback::onNetworkConnectionInfoError);
    }
}
