/*
 * Exposes a consumer library to Java as an abstract class of operations, implemented by CppProxy,
 * which holds a native handle and forwards every call to a matching native method. Callers get an
 * instance from the static native factory create, which takes a connection id, a consumer key and
 * an environment. Each CppProxy method passes the same nativeRef as its first native argument, so
 * that handle is the state all calls share. destroy releases the handle at most once, guarded by
 * an atomic flag, and finalize calls destroy as a fallback. Methods that return void and take a
 * callback hand their results back only through that callback.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Obdenor Consumer Library interface */
public abstract class ObdenorConsumerLib {
  /**
   * setLogLevel through getSettings take no callback, so whatever they produce comes back as the
   * return value; CppProxy adds no checks of its own before handing the arguments to native code.
   */
  public abstract void setLogLevel(ObdenorLogLevel level);

  /**
   * Returns ArrayList rather than List, as the other list-returning methods here do; CppProxy
   * passes back whatever native_getLogFilenames returns, without copying or filtering it.
   */
  public abstract ArrayList<String> getLogFilenames();

  /**
   * Takes no argument, so logging to file can only be switched on through this API; nothing shown
   * here turns it off again.
   */
  public abstract void setLogToFileEnabled();

  /**
   * setup and setSettings report their outcome as a boolean return instead of through a callback,
   * so a false result is the failure signal the caller has to check.
   */
  public abstract boolean setup();

  public abstract String getVersion();

  /**
   * setSettings pairs with getSettings: both move a whole ObdenorLibSettings value, so changing
   * one field means getting the settings, modifying the object and passing it back.
   */
  public abstract boolean setSettings(ObdenorLibSettings settings);

  public abstract ObdenorLibSettings getSettings();

  /**
   * Discovery is started with a device type and a callback; stopDeviceDiscovery takes no
   * arguments, so it cannot name a discovery and acts on this instance as a whole.
   */
  public abstract void startDeviceDiscovery(
      DiscoveredDeviceType type, DeviceDiscoveryCallback callback);

  public abstract void stopDeviceDiscovery();

  /**
   * setDevice takes a DiscoveredDeviceInfo, the same type family that discovery is parameterised
   * by, and answers through SetDeviceInfoCallback rather than a return value.
   */
  public abstract void setDevice(DiscoveredDeviceInfo info, SetDeviceInfoCallback callback);

  public abstract void getConnectedDeviceInformation(ConnectedDeviceInfoCallback callback);

  /**
   * Unlike getConnectedDeviceInformation, which answers through a callback, this variant returns a
   * ConnectedDeviceInfo directly from the call.
   */
  public abstract ConnectedDeviceInfo getCachedConnectedDeviceInformation();

  public abstract void getConstellation(ConstellationInfoCallback callback);

  /**
   * Subzones are addressed by both an id and an integer index, while zones are addressed by id
   * alone; all of the rename and icon updates report back through the shared ResultCallback type.
   */
  public abstract void updateSubzoneName(
      String subzoneId, int subzoneIndex, String name, ResultCallback callback);

  public abstract void updateZoneName(String zoneId, String name, ResultCallback callback);

  /**
   * The ArrayList of zone ids is passed through as given; the Java side neither sorts it, removes
   * duplicates nor checks it against known zones.
   */
  public abstract void updateZoneOrderIndexes(ArrayList<String> zoneIds, ResultCallback callback);

  public abstract void updateZoneIcon(String zoneId, ZoneType icon, ResultCallback callback);

  public abstract void updateDeviceName(String name, UpdateDeviceNameCallback callback);

  /**
   * The three test-pressure calls share a roomId argument and the TestPressureForRoomCallback
   * type, so one handler can serve start, stop and status queries for a room.
   */
  public abstract void startTestPressureForRoom(
      String roomId, TestPressureForRoomCallback callback);

  public abstract void stopTestPressureForRoom(String roomId, TestPressureForRoomCallback callback);

  public abstract void getTestPressureForRoomInfo(
      String roomId, TestPressureForRoomCallback callback);

  /**
   * getWifiNetworkStatus, connectWifiNetwork and monitorWifiNetworkState all take
   * WifiConnectionStatusCallback, so one handler type serves a single status query, a connection
   * attempt and ongoing monitoring.
   */
  public abstract void getWifiNetworkStatus(WifiConnectionStatusCallback callback);

  public abstract void getWifiNetworks(WifiNetworksCallback callback);

  /**
   * Credentials are passed alongside the scanned network they belong to; the Java side hands both
   * objects to native code unchanged.
   */
  public abstract void connectWifiNetwork(
      WifiScannedNetworkInfo network,
      WifiNetworkConnectCredentials credentials,
      WifiConnectionStatusCallback callback);

  public abstract void monitorWifiNetworkState(WifiConnectionStatusCallback callback);

  /**
   * Takes no callback, unlike monitorWifiNetworkState, so it cannot single out one monitor and
   * acts on this instance as a whole.
   */
  public abstract void stopMonitoringWifiNetworkState();

  /**
   * Status, start and stop of the access point all answer through WifiAccessPointStatusCallback,
   * so each of the three reports the access point state in the same form.
   */
  public abstract void getWifiAccessPointStatus(WifiAccessPointStatusCallback callback);

  public abstract void startWifiAccessPoint(WifiAccessPointStatusCallback callback);

  public abstract void stopWifiAccessPoint(WifiAccessPointStatusCallback callback);

  public abstract void resetWifi(WifiResetCallback callback);

  public abstract void getNetworkConnectionInfo(NetworkConnectionInfoCallback callback);

  public abstract void getDeviceErrors(DeviceErrorsCallback callback);

  public abstract void clearDeviceErrors(DeviceErrorsClearedCallback callback);

  /**
   * Restart options travel as a LocalApiDeviceRestartOptions object, so adding an option means
   * changing that type, not this signature.
   */
  public abstract void restartDevice(
      LocalApiDeviceRestartOptions options, LocalApiDeviceRestartCallback callback);

  /**
   * getDeviceState and monitorDeviceState share DeviceStateInfoCallback; stopMonitoringDeviceState
   * takes only the handle, mirroring the Wi-Fi monitor pair.
   */
  public abstract void getDeviceState(DeviceStateInfoCallback callback);

  public abstract void monitorDeviceState(DeviceStateInfoCallback callback);

  public abstract void stopMonitoringDeviceState();

  public abstract void getDashboard(DashboardCallback callback);

  public abstract void getZone(String zoneId, ZoneCallback callback);

  public abstract void getZoneHistory(
      String zoneId, HistoryTimeSpan timespan, ZoneHistoryCallback callback);

  /**
   * Returns void and takes no callback, so the caller gets no result or failure signal back;
   * setLocale, sendPlatformAndAppInfo and sendStartDemoFeedback follow the same pattern.
   */
  public abstract void sendMessageFeedback(
      Message message, FeedbackActionType action, String feedback);

  public abstract void setZoneVentilationProfile(
      String zoneId, ProfileType profileType, ZoneVentilationProfileCallback callback);

  /**
   * Most ventilation setters report back through the shared ResultCallback;
   * setZoneVentilationProfile and setMinimumVentilationLevel have callback types of their own.
   */
  public abstract void switchVentilationMode(VentilationMode mode, ResultCallback callback);

  public abstract void setVentilationSchedule(
      VentilationSchedule schedule, ResultCallback callback);

  public abstract void setVentilationDailySilentPeriod(
      VentilationDailySilentPeriod period, ResultCallback callback);

  public abstract void setVentilationDailySilentPeriodEnabled(
      boolean enabled, ResultCallback callback);

  /**
   * The reduction is a double passed straight through; no range is checked on the Java side, so
   * any limits are enforced, if at all, by native code.
   */
  public abstract void setVentilationDailySilentPeriodReduction(
      double reduction, ResultCallback callback);

  public abstract void getVentilationSettings(GetVentilationSettingsCallback callback);

  public abstract void setMinimumVentilationLevel(
      int level, SetMinimumVentilationLevelCallback callback);

  /**
   * The misspelling is part of the public method name; an implementer must override it exactly as
   * written, while the parameter name is free and differs in CppProxy.
   */
  public abstract void setBreezeTreshold(int threshold, ResultCallback callback);

  public abstract void setBreezeEnabled(boolean enabled, ResultCallback callback);

  /**
   * Public order is email, password, first name, last name; CppProxy reorders these before the
   * native call, so callers must follow this order, not the native one.
   */
  public abstract void createNewUser(
      String email,
      String password,
      String firstName,
      String lastName,
      CreateUserCallback callback);

  public abstract void loginUser(String email, String password, LoginConsumerCallback callback);

  /**
   * getIsLoggedIn and getUserProfile answer synchronously, while login, logout and profile updates
   * go through callbacks.
   */
  public abstract boolean getIsLoggedIn();

  public abstract void logoutUser(LogoutCallback callback);

  public abstract UserConsumerProfile getUserProfile();

  public abstract void updateUserThumbnail(String thumbnail, UpdateUserCallback callback);

  public abstract void updateUserEmail(String email, UpdateUserCallback callback);

  public abstract void updateUserDetails(
      UserProfileDetails details, UpdateUserCallback callback);

  public abstract void requestUserPasswordReset(String email, PasswordResetCallback callback);

  /**
   * Shares UpdateUserCallback with the thumbnail, email and details updates, so one handler can
   * receive the profile result from any of them.
   */
  public abstract void refreshUserProfile(UpdateUserCallback callback);

  /**
   * These lookups return their data directly and take no callback, so each list or TicksInfo is
   * available as soon as the call returns.
   */
  public abstract TicksInfo getTicksInfoForSensorType(SensorType sensor);

  public abstract ArrayList<ErrorDescription> getDeviceErrorDescriptions();

  public abstract ArrayList<FaqSection> getFaqSections();

  public abstract ArrayList<ServerApiCountry> getCountries();

  public abstract ArrayList<City> getBelgianCities();

  public abstract ArrayList<CloudDevice> getLinkedDevices();

  public abstract void linkDevice(LinkDeviceCallback callback);

  public abstract void unlinkDevice(CloudDevice device, UnlinkDeviceCallback callback);

  /**
   * The only method here that both takes a callback and returns a value; the boolean reports
   * whether the native side accepted the registration.
   */
  public abstract boolean setLinkedDevicesUpdatedCallback(LinkedDevicesUpdatedCallback callback);

  /**
   * setLinkedDevice chooses which CloudDevice later calls act on and reports acceptance as a
   * boolean; getLinkedDevice reads that choice back.
   */
  public abstract boolean setLinkedDevice(CloudDevice device);

  public abstract CloudDevice getLinkedDevice();

  /**
   * monitorLinkedDeviceAvailability takes no callback of its own; the only availability callback
   * in this API is the one given here.
   */
  public abstract void setLinkedDeviceAvailabilityCallback(DeviceAvailabilityCallback callback);

  public abstract void monitorLinkedDeviceAvailability();

  public abstract void stopMonitoringLinkedDeviceAvailability();

  /**
   * Returns the availability status directly, as an alternative to waiting for the callback
   * registered through setLinkedDeviceAvailabilityCallback.
   */
  public abstract DeviceAvailability getLinkedDeviceAvailabilityStatus();

  /**
   * boostValue and durationInSeconds are plain ints forwarded unchanged; a fifteen-minute boost,
   * for example, is passed as 15 × 60 = 900.
   */
  public abstract void startBoostForRoom(
      String roomId, int boostValue, int durationInSeconds, BoostForRoomCallback callback);

  public abstract void stopBoostForRoom(String roomId, BoostForRoomCallback callback);

  public abstract void getBoostForRoomInfo(String roomId, BoostForRoomCallback callback);

  public abstract boolean isBoostAvailableForHomeZone();

  public abstract void calculateTotalPressures(TotalPressuresCalculatedCallback callback);

  /**
   * Registers a LoggedOutCallback separately from logoutUser, whose LogoutCallback answers only
   * that one logout call.
   */
  public abstract void setLoggedOutCallback(LoggedOutCallback callback);

  public abstract void getCO2SensorThresholds(CO2SensorThresholdsCallback callback);

  /**
   * A threshold is set per zone id as an int, while getCO2SensorThresholds fetches them through a
   * callback.
   */
  public abstract void setCO2SensorThreshold(
      String zoneId, int threshold, ResultCallback callback);

  public abstract boolean getIsOnline();

  public abstract void setLocale(String locale);

  public abstract void sendPlatformAndAppInfo(String platform, String app, String version);

  public abstract void sendStartDemoFeedback();

  public abstract void registerForPushNotifications(
      PushNotificationsRegistration registration, PushNotificationsRegistrationCallback callback);

  /**
   * Static and declared on the abstract class itself, so its JNI symbol has no $CppProxy part; the
   * returned object is whatever the native side builds.
   */
  public static native ObdenorConsumerLib create(
      String connId, String consumerKey, EnvironmentType environment);

  /**
   * Private and final, with a private constructor, so no Java code outside this file can create or
   * subclass it; JNI can still call the constructor.
   */
  private static final class CppProxy extends ObdenorConsumerLib {
    /**
     * Final, so the handle is fixed for the proxy's lifetime; every forwarding method and
     * nativeDestroy pass this same value.
     */
    private final long nativeRef;
    /**
     * Tracks whether nativeDestroy has already run; AtomicBoolean makes the check-and-set one step
     * even when destroy and finalize race on different threads.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is rejected before the field is set, so a constructed proxy never holds
      // nativeRef 0.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void destroy() {
      // getAndSet returns the previous value: the first call sees false and releases the handle,
      // while a second call, say finalize after an explicit destroy, sees true and does nothing.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    /**
     * Runs when the garbage collector reclaims the proxy; since destroy is idempotent, an earlier
     * explicit destroy keeps this from releasing the handle a second time.
     */
    protected void finalize() throws Throwable {
      destroy();
      // Called after destroy so the superclass finalizer still runs once the native handle is
      // released.
      super.finalize();
    }

    /**
     * Like every method below, a one-line forward that passes the handle plus the arguments
     * unchanged; the Java side performs no validation, conversion or caching.
     */
    public void setLogLevel(ObdenorLogLevel level) {
      native_setLogLevel(this.nativeRef, level);
    }

    public ArrayList<String> getLogFilenames() {
      return native_getLogFilenames(this.nativeRef);
    }

    public void setLogToFileEnabled() {
      native_setLogToFileEnabled(this.nativeRef);
    }

    public boolean setup() {
      return native_setup(this.nativeRef);
    }

    public String getVersion() {
      return native_getVersion(this.nativeRef);
    }

    public boolean setSettings(ObdenorLibSettings settings) {
      return native_setSettings(this.nativeRef, settings);
    }

    public ObdenorLibSettings getSettings() {
      return native_getSettings(this.nativeRef);
    }

    public void startDeviceDiscovery(
        DiscoveredDeviceType deviceType, DeviceDiscoveryCallback callback) {
      native_startDeviceDiscovery(this.nativeRef, deviceType, callback);
    }

    public void stopDeviceDiscovery() {
      native_stopDeviceDiscovery(this.nativeRef);
    }

    /**
     * The abstract method names this parameter info and the override names it device; only the
     * method name and types have to match for the override.
     */
    public void setDevice(DiscoveredDeviceInfo device, SetDeviceInfoCallback callback) {
      native_setDevice(this.nativeRef, device, callback);
    }

    public void getConnectedDeviceInformation(ConnectedDeviceInfoCallback callback) {
      native_getConnectedDeviceInformation(this.nativeRef, callback);
    }

    public ConnectedDeviceInfo getCachedConnectedDeviceInformation() {
      return native_getCachedConnectedDeviceInformation(this.nativeRef);
    }

    public void getConstellation(ConstellationInfoCallback callback) {
      native_getConstellation(this.nativeRef, callback);
    }

    public void updateSubzoneName(
        String subzoneId, int subzoneIndex, String name, ResultCallback callback) {
      native_updateSubzoneName(this.nativeRef, subzoneId, subzoneIndex, name, callback);
    }

    public void updateZoneName(String zoneId, String name, ResultCallback callback) {
      native_updateZoneName(this.nativeRef, zoneId, name, callback);
    }

    public void updateZoneOrderIndexes(ArrayList<String> zoneIds, ResultCallback callback) {
      native_updateZoneOrderIndexes(this.nativeRef, zoneIds, callback);
    }

    public void updateZoneIcon(String zoneId, ZoneType icon, ResultCallback callback) {
      native_updateZoneIcon(this.nativeRef, zoneId, icon, callback);
    }

    public void updateDeviceName(String name, UpdateDeviceNameCallback callback) {
      native_updateDeviceName(this.nativeRef, name, callback);
    }

    public void startTestPressureForRoom(String roomId, TestPressureForRoomCallback callback) {
      native_startTestPressureForRoom(this.nativeRef, roomId, callback);
    }

    public void stopTestPressureForRoom(String roomId, TestPressureForRoomCallback callback) {
      native_stopTestPressureForRoom(this.nativeRef, roomId, callback);
    }

    public void getTestPressureForRoomInfo(String roomId, TestPressureForRoomCallback callback) {
      native_getTestPressureForRoomInfo(this.nativeRef, roomId, callback);
    }

    public void getWifiNetworkStatus(WifiConnectionStatusCallback callback) {
      native_getWifiNetworkStatus(this.nativeRef, callback);
    }

    public void getWifiNetworks(WifiNetworksCallback callback) {
      native_getWifiNetworks(this.nativeRef, callback);
    }

    public void connectWifiNetwork(
        WifiScannedNetworkInfo network,
        WifiNetworkConnectCredentials credentials,
        WifiConnectionStatusCallback callback) {
      native_connectWifiNetwork(this.nativeRef, network, credentials, callback);
    }

    public void monitorWifiNetworkState(WifiConnectionStatusCallback callback) {
      native_monitorWifiNetworkState(this.nativeRef, callback);
    }

    public void stopMonitoringWifiNetworkState() {
      native_stopMonitoringWifiNetworkState(this.nativeRef);
    }

    public void getWifiAccessPointStatus(WifiAccessPointStatusCallback callback) {
      native_getWifiAccessPointStatus(this.nativeRef, callback);
    }

    public void startWifiAccessPoint(WifiAccessPointStatusCallback callback) {
      native_startWifiAccessPoint(this.nativeRef, callback);
    }

    public void stopWifiAccessPoint(WifiAccessPointStatusCallback callback) {
      native_stopWifiAccessPoint(this.nativeRef, callback);
    }

    public void resetWifi(WifiResetCallback callback) {
      native_resetWifi(this.nativeRef, callback);
    }

    public void getNetworkConnectionInfo(NetworkConnectionInfoCallback callback) {
      native_getNetworkConnectionInfo(this.nativeRef, callback);
    }

    public void getDeviceErrors(DeviceErrorsCallback callback) {
      native_getDeviceErrors(this.nativeRef, callback);
    }

    public void clearDeviceErrors(DeviceErrorsClearedCallback callback) {
      native_clearDeviceErrors(this.nativeRef, callback);
    }

    public void restartDevice(
        LocalApiDeviceRestartOptions options, LocalApiDeviceRestartCallback callback) {
      native_restartDevice(this.nativeRef, options, callback);
    }

    public void getDeviceState(DeviceStateInfoCallback callback) {
      native_getDeviceState(this.nativeRef, callback);
    }

    public void monitorDeviceState(DeviceStateInfoCallback callback) {
      native_monitorDeviceState(this.nativeRef, callback);
    }

    public void stopMonitoringDeviceState() {
      native_stopMonitoringDeviceState(this.nativeRef);
    }

    public void getDashboard(DashboardCallback callback) {
      native_getDashboard(this.nativeRef, callback);
    }

    public void getZone(String zoneId, ZoneCallback callback) {
      native_getZone(this.nativeRef, zoneId, callback);
    }

    public void getZoneHistory(
        String zoneId, HistoryTimeSpan timespan, ZoneHistoryCallback callback) {
      native_getZoneHistory(this.nativeRef, zoneId, timespan, callback);
    }

    public void sendMessageFeedback(Message message, FeedbackActionType action, String feedback) {
      native_sendMessageFeedback(this.nativeRef, message, action, feedback);
    }

    public void setZoneVentilationProfile(
        String zoneId, ProfileType profileType, ZoneVentilationProfileCallback callback) {
      native_setZoneVentilationProfile(this.nativeRef, zoneId, profileType, callback);
    }

    public void switchVentilationMode(VentilationMode mode, ResultCallback callback) {
      native_switchVentilationMode(this.nativeRef, mode, callback);
    }

    public void setVentilationSchedule(VentilationSchedule schedule, ResultCallback callback) {
      native_setVentilationSchedule(this.nativeRef, schedule, callback);
    }

    public void setVentilationDailySilentPeriod(
        VentilationDailySilentPeriod period, ResultCallback callback) {
      native_setVentilationDailySilentPeriod(this.nativeRef, period, callback);
    }

    public void setVentilationDailySilentPeriodEnabled(
        boolean enabled, ResultCallback callback) {
      native_setVentilationDailySilentPeriodEnabled(this.nativeRef, enabled, callback);
    }

    public void setVentilationDailySilentPeriodReduction(
        double reduction, ResultCallback callback) {
      native_setVentilationDailySilentPeriodReduction(this.nativeRef, reduction, callback);
    }

    public void getVentilationSettings(GetVentilationSettingsCallback callback) {
      native_getVentilationSettings(this.nativeRef, callback);
    }

    /**
     * The parameter name differs from the abstract declaration's level; the int is forwarded as
     * is, with no range check in Java.
     */
    public void setMinimumVentilationLevel(
        int minimumVentilationLevel, SetMinimumVentilationLevelCallback callback) {
      native_setMinimumVentilationLevel(this.nativeRef, minimumVentilationLevel, callback);
    }

    public void setBreezeTreshold(int treshold, ResultCallback callback) {
      native_setBreezeTreshold(this.nativeRef, treshold, callback);
    }

    public void setBreezeEnabled(boolean enabled, ResultCallback callback) {
      native_setBreezeEnabled(this.nativeRef, enabled, callback);
    }

    public void createNewUser(
        String email,
        String passwd,
        String firstName,
        String lastName,
        CreateUserCallback callback) {
      // Reorders the arguments: the public signature takes email and password first, but
      // native_createNewUser expects firstName, lastName, email, passwd, and swapping them
      // silently sends the wrong strings.
      native_createNewUser(this.nativeRef, firstName, lastName, email, passwd, callback);
    }

    public void loginUser(String email, String passwd, LoginConsumerCallback callback) {
      native_loginUser(this.nativeRef, email, passwd, callback);
    }

    public boolean getIsLoggedIn() {
      return native_getIsLoggedIn(this.nativeRef);
    }

    public void logoutUser(LogoutCallback callback) {
      native_logoutUser(this.nativeRef, callback);
    }

    public UserConsumerProfile getUserProfile() {
      return native_getUserProfile(this.nativeRef);
    }

    public void updateUserThumbnail(String thumbnail, UpdateUserCallback callback) {
      native_updateUserThumbnail(this.nativeRef, thumbnail, callback);
    }

    public void updateUserEmail(String email, UpdateUserCallback callback) {
      native_updateUserEmail(this.nativeRef, email, callback);
    }

    public void updateUserDetails(
        UserProfileDetails updatedProfile, UpdateUserCallback callback) {
      native_updateUserDetails(this.nativeRef, updatedProfile, callback);
    }

    public void requestUserPasswordReset(String email, PasswordResetCallback callback) {
      native_requestUserPasswordReset(this.nativeRef, email, callback);
    }

    public void refreshUserProfile(UpdateUserCallback callback) {
      native_refreshUserProfile(this.nativeRef, callback);
    }

    public TicksInfo getTicksInfoForSensorType(SensorType type) {
      return native_getTicksInfoForSensorType(this.nativeRef, type);
    }

    public ArrayList<ErrorDescription> getDeviceErrorDescriptions() {
      return native_getDeviceErrorDescriptions(this.nativeRef);
    }

    public ArrayList<FaqSection> getFaqSections() {
      return native_getFaqSections(this.nativeRef);
    }

    public ArrayList<ServerApiCountry> getCountries() {
      return native_getCountries(this.nativeRef);
    }

    public ArrayList<City> getBelgianCities() {
      return native_getBelgianCities(this.nativeRef);
    }

    public ArrayList<CloudDevice> getLinkedDevices() {
      return native_getLinkedDevices(this.nativeRef);
    }

    public void linkDevice(LinkDeviceCallback callback) {
      native_linkDevice(this.nativeRef, callback);
    }

    public void unlinkDevice(CloudDevice device, UnlinkDeviceCallback callback) {
      native_unlinkDevice(this.nativeRef, device, callback);
    }

    public boolean setLinkedDevicesUpdatedCallback(LinkedDevicesUpdatedCallback callback) {
      // Passes the native boolean back unchanged, so the caller sees exactly whether the native
      // side accepted the callback.
      return native_setLinkedDevicesUpdatedCallback(this.nativeRef, callback);
    }

    public boolean setLinkedDevice(CloudDevice device) {
      return native_setLinkedDevice(this.nativeRef, device);
    }

    public CloudDevice getLinkedDevice() {
      return native_getLinkedDevice(this.nativeRef);
    }

    public void setLinkedDeviceAvailabilityCallback(DeviceAvailabilityCallback callback) {
      native_setLinkedDeviceAvailabilityCallback(this.nativeRef, callback);
    }

    public void monitorLinkedDeviceAvailability() {
      native_monitorLinkedDeviceAvailability(this.nativeRef);
    }

    public void stopMonitoringLinkedDeviceAvailability() {
      native_stopMonitoringLinkedDeviceAvailability(this.nativeRef);
    }

    public DeviceAvailability getLinkedDeviceAvailabilityStatus() {
      return native_getLinkedDeviceAvailabilityStatus(this.nativeRef);
    }

    public void startBoostForRoom(
        String roomId, int boostValue, int durationInSeconds, BoostForRoomCallback callback) {
      // Both ints go to native code as given; a negative or zero duration is not filtered here.
      native_startBoostForRoom(
          this.nativeRef, roomId, boostValue, durationInSeconds, callback);
    }

    public void stopBoostForRoom(String roomId, BoostForRoomCallback callback) {
      native_stopBoostForRoom(this.nativeRef, roomId, callback);
    }

    public void getBoostForRoomInfo(String roomId, BoostForRoomCallback callback) {
      native_getBoostForRoomInfo(this.nativeRef, roomId, callback);
    }

    public boolean isBoostAvailableForHomeZone() {
      return native_isBoostAvailableForHomeZone(this.nativeRef);
    }

    public void calculateTotalPressures(TotalPressuresCalculatedCallback callback) {
      native_calculateTotalPressures(this.nativeRef, callback);
    }

    public void setLoggedOutCallback(LoggedOutCallback callback) {
      native_setLoggedOutCallback(this.nativeRef, callback);
    }

    public void getCO2SensorThresholds(CO2SensorThresholdsCallback callback) {
      native_getCO2SensorThresholds(this.nativeRef, callback);
    }

    public void setCO2SensorThreshold(
        String zoneId, int threshold, ResultCallback callback) {
      native_setCO2SensorThreshold(this.nativeRef, zoneId, threshold, callback);
    }

    public boolean getIsOnline() {
      return native_getIsOnline(this.nativeRef);
    }

    public void setLocale(String locale) {
      native_setLocale(this.nativeRef, locale);
    }

    public void sendPlatformAndAppInfo(String platform, String app, String version) {
      native_sendPlatformAndAppInfo(this.nativeRef, platform, app, version);
    }

    public void sendStartDemoFeedback() {
      native_sendStartDemoFeedback(this.nativeRef);
    }

    public void registerForPushNotifications(
        PushNotificationsRegistration registration,
        PushNotificationsRegistrationCallback callback) {
      native_registerForPushNotifications(this.nativeRef, registration, callback);
    }

    /**
     * JNI binds these by name unless the native library registers them itself. The class's binary
     * name is ObdenorConsumerLib$CppProxy, so native_setLogLevel resolves to
     * Java_com_obdenor_rensonlib_ObdenorConsumerLib_00024CppProxy_native_1setLogLevel ('$' becomes
     * _00024 and '_' becomes _1). Renaming a method, this class or the package, or changing a
     * parameter type, breaks that binding, and the call then throws UnsatisfiedLinkError.
     */
    private native void nativeDestroy(long nativeRef);

    /**
     * Each native method takes the handle explicitly as _nativeRef instead of reading the field,
     * so native code receives it as a plain long argument.
     */
    private native void native_setLogLevel(long _nativeRef, ObdenorLogLevel level);

    private native ArrayList<String> native_getLogFilenames(long _nativeRef);

    private native void native_setLogToFileEnabled(long _nativeRef);

    private native boolean native_setup(long _nativeRef);

    private native String native_getVersion(long _nativeRef);

    private native boolean native_setSettings(long _nativeRef, ObdenorLibSettings settings);

    private native ObdenorLibSettings native_getSettings(long _nativeRef);

    private native void native_startDeviceDiscovery(
        long _nativeRef, DiscoveredDeviceType deviceType, DeviceDiscoveryCallback callback);

    private native void native_stopDeviceDiscovery(long _nativeRef);

    private native void native_setDevice(
        long _nativeRef, DiscoveredDeviceInfo device, SetDeviceInfoCallback callback);

    private native void native_getConnectedDeviceInformation(
        long _nativeRef, ConnectedDeviceInfoCallback callback);

    /**
     * Returns a Java object built on the native side; a ConnectedDeviceInfo reaches the caller
     * through getCachedConnectedDeviceInformation with no further Java processing.
     */
    private native ConnectedDeviceInfo native_getCachedConnectedDeviceInformation(
        long _nativeRef);

    private native void native_getConstellation(
        long _nativeRef, ConstellationInfoCallback callback);

    private native void native_updateSubzoneName(
        long _nativeRef,
        String subzoneId,
        int subzoneIndex,
        String name,
        ResultCallback callback);

    private native void native_updateZoneName(
        long _nativeRef, String zoneId, String name, ResultCallback callback);

    private native void native_updateZoneOrderIndexes(
        long _nativeRef, ArrayList<String> zoneIds, ResultCallback callback);

    private native void native_updateZoneIcon(
        long _nativeRef, String zoneId, ZoneType icon, ResultCallback callback);

    private native void native_updateDeviceName(
        long _nativeRef, String name, UpdateDeviceNameCallback callback);

    private native void native_startTestPressureForRoom(
        long _nativeRef, String roomId, TestPressureForRoomCallback callback);

    private native void native_stopTestPressureForRoom(
        long _nativeRef, String roomId, TestPressureForRoomCallback callback);

    private native void native_getTestPressureForRoomInfo(
        long _nativeRef, String roomId, TestPressureForRoomCallback callback);

    private native void native_getWifiNetworkStatus(
        long _nativeRef, WifiConnectionStatusCallback callback);

    private native void native_getWifiNetworks(
        long _nativeRef, WifiNetworksCallback callback);

    private native void native_connectWifiNetwork(
        long _nativeRef,
        WifiScannedNetworkInfo network,
        WifiNetworkConnectCredentials credentials,
        WifiConnectionStatusCallback callback);

    private native void native_monitorWifiNetworkState(
        long _nativeRef, WifiConnectionStatusCallback callback);

    private native void native_stopMonitoringWifiNetworkState(long _nativeRef);

    private native void native_getWifiAccessPointStatus(
        long _nativeRef, WifiAccessPointStatusCallback callback);

    private native void native_startWifiAccessPoint(
        long _nativeRef, WifiAccessPointStatusCallback callback);

    private native void native_stopWifiAccessPoint(
        long _nativeRef, WifiAccessPointStatusCallback callback);

    private native void native_resetWifi(long _nativeRef, WifiResetCallback callback);

    private native void native_getNetworkConnectionInfo(
        long _nativeRef, NetworkConnectionInfoCallback callback);

    private native void native_getDeviceErrors(long _nativeRef, DeviceErrorsCallback callback);

    private native void native_clearDeviceErrors(
        long _nativeRef, DeviceErrorsClearedCallback callback);

    private native void native_restartDevice(
        long _nativeRef,
        LocalApiDeviceRestartOptions options,
        LocalApiDeviceRestartCallback callback);

    private native void native_getDeviceState(
        long _nativeRef, DeviceStateInfoCallback callback);

    private native void native_monitorDeviceState(
        long _nativeRef, DeviceStateInfoCallback callback);

    private native void native_stopMonitoringDeviceState(long _nativeRef);

    private native void native_getDashboard(long _nativeRef, DashboardCallback callback);

    private native void native_getZone(long _nativeRef, String zoneId, ZoneCallback callback);

    private native void native_getZoneHistory(
        long _nativeRef, String zoneId, HistoryTimeSpan timespan, ZoneHistoryCallback callback);

    private native void native_sendMessageFeedback(
        long _nativeRef, Message message, FeedbackActionType action, String feedback);

    private native void native_setZoneVentilationProfile(
        long _nativeRef,
        String zoneId,
        ProfileType profileType,
        ZoneVentilationProfileCallback callback);

    private native void native_switchVentilationMode(
        long _nativeRef, VentilationMode mode, ResultCallback callback);

    private native void native_setVentilationSchedule(
        long _nativeRef, VentilationSchedule schedule, ResultCallback callback);

    private native void native_setVentilationDailySilentPeriod(
        long _nativeRef, VentilationDailySilentPeriod period, ResultCallback callback);

    private native void native_setVentilationDailySilentPeriodEnabled(
        long _nativeRef, boolean enabled, ResultCallback callback);

    private native void native_setVentilationDailySilentPeriodReduction(
        long _nativeRef, double reduction, ResultCallback callback);

    private native void native_getVentilationSettings(
        long _nativeRef, GetVentilationSettingsCallback callback);

    private native void native_setMinimumVentilationLevel(
        long _nativeRef,
        int minimumVentilationLevel,
        SetMinimumVentilationLevelCallback callback);

    private native void native_setBreezeTreshold(
        long _nativeRef, int treshold, ResultCallback callback);

    private native void native_setBreezeEnabled(
        long _nativeRef, boolean enabled, ResultCallback callback);

    /**
     * Argument order here is firstName, lastName, email, passwd, which differs from the public
     * createNewUser; the native implementation must read them in this order.
     */
    private native void native_createNewUser(
        long _nativeRef,
        String firstName,
        String lastName,
        String email,
        String passwd,
        CreateUserCallback callback);

    private native void native_loginUser(
        long _nativeRef, String email, String passwd, LoginConsumerCallback callback);

    private native boolean native_getIsLoggedIn(long _nativeRef);

    private native void native_logoutUser(long _nativeRef, LogoutCallback callback);

    private native UserConsumerProfile native_getUserProfile(long _nativeRef);

    private native void native_updateUserThumbnail(
        long _nativeRef, String thumbnail, UpdateUserCallback callback);

    private native void native_updateUserEmail(
        long _nativeRef, String email, UpdateUserCallback callback);

    private native void native_updateUserDetails(
        long _nativeRef, UserProfileDetails updatedProfile, UpdateUserCallback callback);

    private native void native_requestUserPasswordReset(
        long _nativeRef, String email, PasswordResetCallback callback);

    private native void native_refreshUserProfile(
        long _nativeRef, UpdateUserCallback callback);

    private native TicksInfo native_getTicksInfoForSensorType(
        long _nativeRef, SensorType type);

    private native ArrayList<ErrorDescription> native_getDeviceErrorDescriptions(
        long _nativeRef);

    private native ArrayList<FaqSection> native_getFaqSections(long _nativeRef);

    private native ArrayList<ServerApiCountry> native_getCountries(long _nativeRef);

    private native ArrayList<City> native_getBelgianCities(long _nativeRef);

    private native ArrayList<CloudDevice> native_getLinkedDevices(long _nativeRef);

    private native void native_linkDevice(long _nativeRef, LinkDeviceCallback callback);

    private native void native_unlinkDevice(
        long _nativeRef, CloudDevice device, UnlinkDeviceCallback callback);

    /**
     * One of several native methods that return boolean; the value is passed straight back through
     * setLinkedDevicesUpdatedCallback.
     */
    private native boolean native_setLinkedDevicesUpdatedCallback(
        long _nativeRef, LinkedDevicesUpdatedCallback callback);

    private native boolean native_setLinkedDevice(long _nativeRef, CloudDevice device);

    private native CloudDevice native_getLinkedDevice(long _nativeRef);

    private native void native_setLinkedDeviceAvailabilityCallback(
        long _nativeRef, DeviceAvailabilityCallback callback);

    private native void native_monitorLinkedDeviceAvailability(long _nativeRef);

    private native void native_stopMonitoringLinkedDeviceAvailability(long _nativeRef);

    /**
     * Returns a DeviceAvailability value directly, which getLinkedDeviceAvailabilityStatus hands
     * back unchanged.
     */
    private native DeviceAvailability native_getLinkedDeviceAvailabilityStatus(
        long _nativeRef);

    private native void native_startBoostForRoom(
        long _nativeRef,
        String roomId,
        int boostValue,
        int durationInSeconds,
        BoostForRoomCallback callback);

    private native void native_stopBoostForRoom(
        long _nativeRef, String roomId, BoostForRoomCallback callback);

    private native void native_getBoostForRoomInfo(
        long _nativeRef, String roomId, BoostForRoomCallback callback);

    private native boolean native_isBoostAvailableForHomeZone(long _nativeRef);

    private native void native_calculateTotalPressures(
        long _nativeRef, TotalPressuresCalculatedCallback callback);

    private native void native_setLoggedOutCallback(
        long _nativeRef, LoggedOutCallback callback);

    private native void native_getCO2SensorThresholds(
        long _nativeRef, CO2SensorThresholdsCallback callback);

    private native void native_setCO2SensorThreshold(
        long _nativeRef, String zoneId, int threshold, ResultCallback callback);

    private native boolean native_getIsOnline(long _nativeRef);

    private native void native_setLocale(long _nativeRef, String locale);

    private native void native_sendPlatformAndAppInfo(
        long _nativeRef, String platform, String app, String version);

    private native void native_sendStartDemoFeedback(long _nativeRef);

    /**
     * Registration details and callback are forwarded together; any response to the registration
     * can come back only through the callback, since the method returns void.
     */
    private native void native_registerForPushNotifications(
        long _nativeRef,
        PushNotificationsRegistration registration,
        PushNotificationsRegistrationCallback callback);
  }
}
