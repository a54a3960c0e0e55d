/*
 * Exposes an installer-side API as an abstract class whose instance methods are all abstract,
 * together with one private nested subclass, CppProxy, and a static native factory. CppProxy
 * implements every operation the same way: it reads its long native handle and passes it, followed
 * by the unchanged arguments, to a JNI native method of the same name prefixed with native_.
 * Methods with a return value hand back exactly what the native call returns. Void methods that
 * take a callback can report an outcome only through that callback. The native object behind a
 * proxy is released once, through destroy, which finalize invokes.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers program against these abstract signatures. CppProxy is the only implementation here. The
 * class is public and declares no constructor, so it gets an implicit public no-argument one, and
 * other Java code, a test double for instance, can subclass it without any native code.
 */
public abstract class ObdenorInstallerLib {
    /**
     * Takes an ObdenorLogLevel object reference. The proxy neither validates it nor checks it for
     * null, so whatever is passed, null included, crosses into native code unchanged.
     */
    public abstract void setLogLevel(ObdenorLogLevel level);

    /**
     * Declared to return the concrete ArrayList type rather than List, so any implementation must
     * produce an ArrayList or a subclass of it. The proxy adds no copy of its own before returning
     * the native result.
     */
    public abstract ArrayList<String> getLogFilenames();

    /**
     * Takes no argument and returns nothing. None of the abstract methods switches file logging
     * back off, and none reports whether enabling it worked.
     */
    public abstract void setLogToFileEnabled();

    /**
     * Reports success as a boolean instead of throwing. Because the proxy passes the native result
     * straight through, a false result carries no reason on the Java side.
     */
    public abstract boolean setup();

    public abstract String getVersion();

    /**
     * Returns void and takes a LoginCallback, so success or failure can reach the caller only
     * through that callback. getIsLoggedIn below is the synchronous way to read the login state.
     */
    public abstract void loginUser(String email, String password, LoginCallback callback);

    /**
     * Like loginUser, this returns nothing directly, so the outcome of the logout arrives only
     * through the LogoutCallback.
     */
    public abstract void logoutUser(LogoutCallback callback);

    public abstract boolean getIsLoggedIn();

    /**
     * Reports acceptance as a boolean. getSettings is the matching read, so a caller that needs
     * the values actually in effect can read them back rather than rely on the object it passed
     * in.
     */
    public abstract boolean setSettings(ObdenorLibSettings settings);

    public abstract ObdenorLibSettings getSettings();

    /**
     * The three room-type lookups below each take a ZoneType and answer synchronously with no
     * callback. They return, in turn, a CountryMinimumSettings object, a default flow rate and a
     * list of alternative ZoneType values.
     */
    public abstract CountryMinimumSettings getMinimumFlowRateForRoomType(ZoneType type);

    /**
     * Returns a boxed Double rather than a primitive double, so the type admits null. Assigning a
     * null result to a double variable unboxes it and throws NullPointerException.
     */
    public abstract Double getDefaultFlowRateForRoomType(ZoneType type);

    public abstract ArrayList<ZoneType> getAlternativeRoomTypesForRoomType(ZoneType type);

    /**
     * Starts discovery for one DiscoveredDeviceType and reports through the callback.
     * stopDeviceDiscovery names neither a type nor a callback, so it cannot pick out one
     * particular start call when several have been made.
     */
    public abstract void startDeviceDiscovery(DiscoveredDeviceType type, DeviceDiscoveryCallback callback);

    public abstract void stopDeviceDiscovery();

    /**
     * Takes a DiscoveredDeviceInfo, the type that discovery deals in, and reports through
     * SetDeviceInfoCallback. The device-facing calls further down take no device argument of their
     * own, so the interface gives them no other way to name their target.
     */
    public abstract void setDevice(DiscoveredDeviceInfo deviceInfo, SetDeviceInfoCallback callback);

    /**
     * The same ConnectedDeviceInstallerInfo type can be read two ways: through a callback here, or
     * returned directly with no callback by getCachedConnectedDeviceInformation.
     */
    public abstract void getConnectedDeviceInformation(ConnectedDeviceInstallerInfoCallback callback);

    public abstract ConnectedDeviceInstallerInfo getCachedConnectedDeviceInformation();

    public abstract void getConstellation(ConstellationInfoCallback callback);

    /**
     * A subzone is addressed by its parent zoneId plus an int index. The proxy forwards the index
     * without a range check, so a negative or oversized value reaches native code as it is.
     */
    public abstract void updateSubzoneName(String zoneId, int subZoneIndex, String name, ResultCallback callback);

    /**
     * The proxy names this double nominal, while this signature and the native declaration call it
     * flow. Java matches overrides and JNI binds arguments by position, so the value travels in
     * the same slot under every name.
     */
    public abstract void updateSubzoneNominal(String zoneId, int subZoneIndex, double flow, ResultCallback callback);

    /**
     * The zone-level update methods take only a zoneId string plus the new value, and they share
     * the ResultCallback type with the subzone updates above. One ResultCallback implementation
     * can therefore serve all five.
     */
    public abstract void updateZoneName(String zoneId, String name, ResultCallback callback);

    public abstract void updateZoneOffset(String zoneId, double offset, ResultCallback callback);

    public abstract void updateZoneNominal(String zoneId, double nominal, ResultCallback callback);

    /**
     * Answers synchronously with an UpdateZoneNominalError value rather than a boolean. Because it
     * takes no zone id, it cannot be asked about one particular zone.
     */
    public abstract UpdateZoneNominalError canUpdateZoneNominal();

    /**
     * Start, stop and info for room test pressure each take the zoneId and share the
     * TestPressureForRoomCallback type, so a single callback object can receive the results of all
     * three.
     */
    public abstract void startTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback);

    public abstract void stopTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback);

    public abstract void getTestPressureForRoomInfo(String zoneId, TestPressureForRoomCallback callback);

    /**
     * The CMode trio follows the same start, stop and get pattern as the test-pressure trio, but
     * without a zone id. All three report through the same CModeCallback type.
     */
    public abstract void startCMode(CModeCallback callback);

    public abstract void stopCMode(CModeCallback callback);

    public abstract void getCMode(CModeCallback callback);

    /**
     * Synchronisation reports through its callback. The project and installation getters that
     * follow return lists directly and take no callback, so a call to them does not wait for a
     * sync to finish.
     */
    public abstract void syncProjectsAndInstallations(SyncProjectsAndInstallationsCallback callback);

    /**
     * Projects come in four getter variants built from an optional filter string and a
     * ProjectSorting value. No variant states what a null filter means, and the proxy passes one
     * through unchanged.
     */
    public abstract ArrayList<Project> getProjects();

    public abstract ArrayList<Project> getProjectsSorted(ProjectSorting projectSorting);

    public abstract ArrayList<Project> getProjectsFiltered(String filter);

    public abstract ArrayList<Project> getProjectsFilteredAndSorted(String filter, ProjectSorting projectSorting);

    /**
     * Installations that belong to no project have plain, filtered, and filtered-and-sorted
     * getters. The per-project getters below exist only in filtered forms, so listing a project's
     * installations always goes through a filter argument.
     */
    public abstract ArrayList<Installation> getInstallationsWithNoProject();

    public abstract ArrayList<Installation> getInstallationsWithNoProjectFiltered(String filter);

    public abstract ArrayList<Installation> getInstallationsWithNoProjectFilteredAndSorted(String filter, ProjectSorting projectSorting);

    /**
     * Both leading parameters are Strings, the filter first and the projectId second. Swapping
     * them still compiles, and the proxy forwards them in exactly the order given.
     */
    public abstract ArrayList<Installation> getInstallationsForProjectFiltered(String filter, String projectId);

    public abstract ArrayList<Installation> getInstallationsForProjectFilteredAndSorted(String filter, String projectId, ProjectSorting projectSorting);

    /**
     * Returns the stored Installation directly. The two update methods below instead report
     * through UpdateInstallationCallback, so creation and later edits follow different result
     * paths.
     */
    public abstract Installation storeLocalInstallation(String projectId, Address address, String customerName, String externalId);

    /**
     * The serial number comes first and the installation id second, both as Strings. The compiler
     * cannot catch the two being swapped, and the boolean result is the only signal the call
     * gives.
     */
    public abstract boolean linkDeviceToInstallation(String serialNumber, String installationId);

    public abstract void updateInstallationAddress(String installationId, Address address, UpdateInstallationCallback callback);

    public abstract void updateInstallationCustomerName(String installationId, String customerName, UpdateInstallationCallback callback);

    /**
     * Reports removal as a boolean with no callback, unlike the address and customer-name updates,
     * which are asynchronous in shape.
     */
    public abstract boolean removeLocalInstallation(String installationId);

    /**
     * Measurements are keyed by installation id. This call writes them and reports through a
     * callback, while getCurrentMeasurements reads them back synchronously for the same id.
     */
    public abstract void storeMeasurements(String installationId, MeasurementsInfo measurementsInfo, StoreMeasurementsCallback callback);

    public abstract MeasurementsInfo getCurrentMeasurements(String installationId);

    /**
     * Hands over calibration information synchronously and returns a boolean. The start and
     * continue calls below instead report through CalibrationStartingCallback.
     */
    public abstract boolean sendCalibrationInformation(CalibrationInfo calibrationInfo);

    /**
     * Calibration proceeds in steps that share CalibrationStartingCallback: it starts with a
     * CalibrationStartInfo, then continues either plainly or with measured valve rates. Neither
     * continue call names a calibration, so the interface gives no way to address more than one
     * run.
     */
    public abstract void startCalibrationForValves(CalibrationStartInfo info, CalibrationStartingCallback callback);

    public abstract void continueCalibration(CalibrationStartingCallback callback);

    public abstract void continueCalibrationWithMeasuredRates(CalibrationValveMeasuredRates valveMeasuredRates, CalibrationStartingCallback callback);

    /**
     * Follows the monitor and stop pattern used again for Wi-Fi state, device state, firmware
     * download and firmware update. The stop call takes no callback, so it cannot single out one
     * of several registered monitors.
     */
    public abstract void monitorCalibration(CalibrationProgressCallback callback);

    public abstract void stopMonitoringCalibration();

    /**
     * The calibration date is a java.util.Date, which is mutable. The proxy passes that same
     * reference across JNI, so changes the caller makes to it later are not something the Java
     * side guards against.
     */
    public abstract AirflowMeter addAirflowMeter(String name, String serialNumber, Date calibrationDate);

    public abstract boolean updateAirflowMeter(AirflowMeter meter);

    public abstract boolean deleteAirflowMeter(AirflowMeter meter);

    public abstract ArrayList<AirflowMeter> getAirflowMeters();

    /**
     * Returns the list of airflow meters rather than a success flag, so the caller receives the
     * updated set in one call.
     */
    public abstract ArrayList<AirflowMeter> setDefaultAirflowMeter(AirflowMeter meter);

    /**
     * The power-meter methods mirror the airflow-meter ones one for one: add returns the new
     * object, update and delete return booleans, and set-default returns the list.
     */
    public abstract PowerMeter addPowerMeter(String name, String serialNumber, Date calibrationDate);

    public abstract boolean updatePowerMeter(PowerMeter meter);

    public abstract boolean deletePowerMeter(PowerMeter meter);

    public abstract ArrayList<PowerMeter> getPowerMeters();

    public abstract ArrayList<PowerMeter> setDefaultPowerMeter(PowerMeter meter);

    /**
     * The Wi-Fi status query here, connectWifiNetwork and monitorWifiNetworkState all report
     * through the WifiConnectionStatusCallback type, so a single implementation can handle replies
     * from all three.
     */
    public abstract void getWifiNetworkStatus(WifiConnectionStatusCallback callback);

    public abstract void getWifiNetworks(WifiNetworksCallback callback);

    /**
     * Takes the scanned network entry and the credentials as separate objects. The proxy hands the
     * credentials reference to native code as it is, with no Java-side copy or clearing.
     */
    public abstract void connectWifiNetwork(WifiScannedNetworkInfo info, WifiNetworkConnectCredentials credentials,
                                            WifiConnectionStatusCallback callback);

    public abstract void monitorWifiNetworkState(WifiConnectionStatusCallback callback);

    public abstract void stopMonitoringWifiNetworkState();

    /**
     * Takes only a callback and no device or network argument, so the target is not chosen through
     * this signature.
     */
    public abstract void connectToDevice(ConnectToDeviceCallback callback);

    /**
     * Access-point status, start and stop share the WifiAccessPointStatusCallback type, so the
     * same handler can receive state from all three.
     */
    public abstract void getWifiAccessPointStatus(WifiAccessPointStatusCallback callback);

    public abstract void startWifiAccessPoint(WifiAccessPointStatusCallback callback);

    public abstract void stopWifiAccessPoint(WifiAccessPointStatusCallback callback);

    public abstract void resetWifi(WifiResetCallback callback);

    public abstract void calculateTotalPressures(TotalPressuresCalculatedCallback callback);

    /**
     * Reading and clearing device errors use two different callback types, DeviceErrorsCallback
     * and DeviceErrorsClearedCallback, so a handler written for one cannot be passed to the other.
     */
    public abstract void getDeviceErrors(DeviceErrorsCallback callback);

    public abstract void clearDeviceErrors(DeviceErrorsClearedCallback callback);

    /**
     * Restart behaviour is chosen by the LocalApiDeviceRestartOptions object, and the result
     * arrives through the callback. The proxy forwards both without inspecting either.
     */
    public abstract void restartDevice(LocalApiDeviceRestartOptions options, LocalApiDeviceRestartCallback callback);

    /**
     * Sync status offers both a synchronous read and a push callback with an explicit clear
     * method. Online state below follows the same three-method shape.
     */
    public abstract SyncStatus getSyncStatus();

    public abstract void setSyncStatusCallback(SyncStatusCallback callback);

    public abstract void clearSyncStatusCallback();

    public abstract boolean getIsOnline();

    public abstract void setIsOnlineCallback(IsOnlineCallback callback);

    public abstract void clearIsOnlineCallback();

    /**
     * The second String is declared confirmEmail here, while the proxy's override and its native
     * method call the same slot password. Overriding and JNI go by position, so what is passed
     * here is what native code receives as its second String.
     */
    public abstract void createNewUser(String email, String confirmEmail, String firstName, String lastName, String language, CreateUserCallback callback);

    /**
     * Has the same second-String naming difference as createNewUser, and it takes a CompanyDetails
     * object in place of the language string. Both creation calls report through
     * CreateUserCallback.
     */
    public abstract void createNewUserAndNewCompany(String email, String confirmEmail, String firstName, String lastName, CompanyDetails company, CreateUserCallback callback);

    /**
     * Returns the profile synchronously. refreshUserProfile and the three update methods below
     * deliver a profile through UserMgtApiUserProfileCallback instead.
     */
    public abstract UserProfile getUserProfile();

    public abstract void updateUserThumbnail(String thumbnail, UserMgtApiUserProfileCallback callback);

    public abstract void updateUserEmail(String email, UserMgtApiUserProfileCallback callback);

    public abstract void updateUserDetails(UserProfileDetails details, UserMgtApiUserProfileCallback callback);

    public abstract void requestUserPasswordReset(String email, PasswordResetCallback callback);

    public abstract void refreshUserProfile(UserMgtApiUserProfileCallback callback);

    /**
     * Reports through its boolean return alone. Nothing in the interface says which of the other
     * getters' results are affected.
     */
    public abstract boolean clearCache();

    /**
     * Device state has a one-shot read and a monitor, both taking DeviceStateInfoCallback, plus a
     * stop call that takes no callback.
     */
    public abstract void getDeviceState(DeviceStateInfoCallback callback);

    public abstract void monitorDeviceState(DeviceStateInfoCallback callback);

    public abstract void stopMonitoringDeviceState();

    /**
     * The four reference-list getters from here on take no arguments, return ArrayLists
     * synchronously and need no callback.
     */
    public abstract ArrayList<City> getBelgianCities();

    public abstract ArrayList<ErrorDescription> getDeviceErrorDescriptions();

    public abstract ArrayList<FaqSection> getFaqSections();

    public abstract ArrayList<ServerApiCountry> getCountries();

    /**
     * Takes the locale as a free-form String. The proxy applies no format check before forwarding
     * it.
     */
    public abstract void setLocale(String locale);

    /**
     * Returns nothing and takes no callback, so this call reports no outcome. getSyncStatus and
     * setSyncStatusCallback are the interface's other sync-related members.
     */
    public abstract void triggerCalibrationReportSync();

    /**
     * Unlike the sync-status and online callbacks, this registration has no matching clear method
     * in the interface. The same holds for the zone-type translation, firmware-download count and
     * can-run callbacks below.
     */
    public abstract void setLoggedOutCallback(LoggedOutCallback callback);

    /**
     * Decision data is country-scoped: getDecisionCountries lists the codes, this call returns the
     * parameters for one code, and setDecisionCountry stores a code together with the chosen
     * options.
     */
    public abstract ArrayList<DecisionParameter> getCountryDecisions(String countryCode);

    public abstract ArrayList<String> getDecisionCountries();

    /**
     * Takes a concrete ArrayList of SelectedOption and returns a boolean.
     * getSelectedDecisionOptions reads the selection back with no country argument, so it cannot
     * return a different set per country.
     */
    public abstract boolean setDecisionCountry(String countryCode, ArrayList<SelectedOption> selectedOptions);

    public abstract ArrayList<SelectedOption> getSelectedDecisionOptions();

    public abstract void setZoneTypeTranslationCallback(ZoneTypeTranslationCallback callback);

    public abstract void setAvailableFirmwareDownloadCountChangedCallback(AvailableFirmwareDownloadCountChangedCallback callback);

    /**
     * Lists the downloads currently known. checkForAvailableFirmwareDownloads returns nothing, so
     * a change in that list can reach the caller only through a later read or the count-changed
     * callback registered above.
     */
    public abstract ArrayList<AvailableFirmwareDownload> getAvailableFirmwareDownloads();

    public abstract void checkForAvailableFirmwareDownloads();

    public abstract void setCanFirmwareDownloadRun(CanFirmwareDownloadRunCallback callback);

    /**
     * Start and cancel return nothing. isFirmwareDownloading is the synchronous way to learn
     * whether a download is running, and monitorFirmwareDownload reports progress through its
     * callback.
     */
    public abstract void startFirmwareDownload();

    public abstract void cancelFirmwareDownload();

    public abstract boolean isFirmwareDownloading();

    public abstract void monitorFirmwareDownload(FirmwareDownloadProgressCallback callback);

    public abstract void stopMonitoringFirmwareDownload();

    public abstract ArrayList<LocalFirmwareDownload> getLocalFirmwareDownloads();

    /**
     * Takes the same FirmwareUpdateProgressCallback type as monitorFirmwareUpdateProgress, so one
     * handler can receive progress whether it is attached when the update starts or later.
     */
    public abstract void updateFirmware(FirmwareUpdateProgressCallback callback);

    /**
     * Despite its is-prefix, this returns void and answers through FirmwareUpdateBusyCallback,
     * whereas isFirmwareDownloading returns its boolean directly.
     */
    public abstract void isFirmwareUpdateBusy(FirmwareUpdateBusyCallback callback);

    public abstract void monitorFirmwareUpdateProgress(FirmwareUpdateProgressCallback callback);

    public abstract void stopMonitoringFirmwareUpdateProgress();

    /**
     * Private, static and final, so it holds no outer instance, cannot be subclassed, and cannot
     * be constructed by Java code outside the outer class. Every override adds no checks, caching,
     * locking or exception handling of its own. Null handling, threading and failures are
     * therefore set by each native method, and a Java exception left pending by native code is
     * thrown from the call when it returns.
     */
    private static final class CppProxy extends ObdenorInstallerLib {
        /**
         * This opaque handle is never interpreted in Java. It is only passed as the first argument
         * of each native call, and being final it can be neither reassigned nor cleared.
         */
        private final long nativeRef;
        /**
         * Starts false and is set to true only in destroy. An AtomicBoolean is used rather than a
         * plain boolean because destroy can run on the finalizer thread while another thread calls
         * it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Java code outside the outer class cannot call this constructor. JNI code can, because
         * access modifiers do not bind native code.
         */
        private CppProxy(long nativeRef) {
            // The check runs before the field is set, so no proxy ever exists with a zero handle.
            // The forwarding methods rely on that and never check the handle again.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind nativeRef. ObdenorInstallerLib declares no destroy, and
         * this class is private, so code that holds the abstract type cannot call it directly;
         * outside of that, finalize is what runs it. The handle stays in the final field
         * afterwards, so nothing may forward through this object once destroy has run.
         */
        public void destroy() {
            // getAndSet returns the old value and stores true in one atomic step. The first caller
            // sees false and releases the handle; any later caller, such as finalize after an
            // explicit destroy, sees true and skips. Without the flag, the same handle would reach
            // nativeDestroy twice.
            if (!destroyed.getAndSet(true)) {
                // Passes the handle explicitly, as every native call here does, instead of letting
                // native code read the field.
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs on the JVM's finalizer thread at some point after the proxy becomes unreachable.
         * The moment is unspecified, and it may not run at all before the process exits.
         */
        @Override
        protected void finalize() throws Throwable {
            // destroy runs before the superclass hook. If it throws, super.finalize is skipped,
            // and the JVM ignores exceptions that escape finalize.
            destroy();
            super.finalize();
        }

        @Override
        public void setLogLevel(ObdenorLogLevel logLevel) {
            native_setLogLevel(this.nativeRef, logLevel);
        }

        @Override
        public ArrayList<String> getLogFilenames() {
            return native_getLogFilenames(this.nativeRef);
        }

        @Override
        public void setLogToFileEnabled() {
            native_setLogToFileEnabled(this.nativeRef);
        }

        @Override
        public boolean setup() {
            return native_setup(this.nativeRef);
        }

        @Override
        public String getVersion() {
            return native_getVersion(this.nativeRef);
        }

        @Override
        public void loginUser(String username, String password, LoginCallback callback) {
            // The abstract method names its first parameter email, and this override names it
            // username. Position decides which argument is which, so the first String given to
            // loginUser arrives here unchanged.
            native_loginUser(this.nativeRef, username, password, callback);
        }

        @Override
        public void logoutUser(LogoutCallback callback) {
            native_logoutUser(this.nativeRef, callback);
        }

        @Override
        public boolean getIsLoggedIn() {
            return native_getIsLoggedIn(this.nativeRef);
        }

        @Override
        public boolean setSettings(ObdenorLibSettings settings) {
            return native_setSettings(this.nativeRef, settings);
        }

        @Override
        public ObdenorLibSettings getSettings() {
            return native_getSettings(this.nativeRef);
        }

        @Override
        public CountryMinimumSettings getMinimumFlowRateForRoomType(ZoneType type) {
            return native_getMinimumFlowRateForRoomType(this.nativeRef, type);
        }

        @Override
        public Double getDefaultFlowRateForRoomType(ZoneType type) {
            return native_getDefaultFlowRateForRoomType(this.nativeRef, type);
        }

        @Override
        public ArrayList<ZoneType> getAlternativeRoomTypesForRoomType(ZoneType type) {
            return native_getAlternativeRoomTypesForRoomType(this.nativeRef, type);
        }

        @Override
        public void startDeviceDiscovery(DiscoveredDeviceType deviceType, DeviceDiscoveryCallback callback) {
            native_startDeviceDiscovery(this.nativeRef, deviceType, callback);
        }

        @Override
        public void stopDeviceDiscovery() {
            native_stopDeviceDiscovery(this.nativeRef);
        }

        @Override
        public void setDevice(DiscoveredDeviceInfo deviceInfo, SetDeviceInfoCallback callback) {
            native_setDevice(this.nativeRef, deviceInfo, callback);
        }

        @Override
        public void getConnectedDeviceInformation(ConnectedDeviceInstallerInfoCallback callback) {
            native_getConnectedDeviceInformation(this.nativeRef, callback);
        }

        @Override
        public ConnectedDeviceInstallerInfo getCachedConnectedDeviceInformation() {
            return native_getCachedConnectedDeviceInformation(this.nativeRef);
        }

        @Override
        public void getConstellation(ConstellationInfoCallback callback) {
            native_getConstellation(this.nativeRef, callback);
        }

        @Override
        public void updateSubzoneName(String zoneId, int subZoneIndex, String name, ResultCallback callback) {
            // zoneId, the index and the name are passed in declaration order with no range or null
            // check. The native method receives exactly the caller's values.
            native_updateSubzoneName(this.nativeRef, zoneId, subZoneIndex, name, callback);
        }

        @Override
        public void updateSubzoneNominal(String zoneId, int subZoneIndex, double nominal, ResultCallback callback) {
            native_updateSubzoneNominal(this.nativeRef, zoneId, subZoneIndex, nominal, callback);
        }

        @Override
        public void updateZoneName(String zoneId, String name, ResultCallback callback) {
            native_updateZoneName(this.nativeRef, zoneId, name, callback);
        }

        @Override
        public void updateZoneOffset(String zoneId, double offset, ResultCallback callback) {
            native_updateZoneOffset(this.nativeRef, zoneId, offset, callback);
        }

        @Override
        public void updateZoneNominal(String zoneId, double nominal, ResultCallback callback) {
            native_updateZoneNominal(this.nativeRef, zoneId, nominal, callback);
        }

        @Override
        public UpdateZoneNominalError canUpdateZoneNominal() {
            return native_canUpdateZoneNominal(this.nativeRef);
        }

        @Override
        public void startTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback) {
            native_startTestPressureForRoom(this.nativeRef, zoneId, callback);
        }

        @Override
        public void stopTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback) {
            native_stopTestPressureForRoom(this.nativeRef, zoneId, callback);
        }

        @Override
        public void getTestPressureForRoomInfo(String zoneId, TestPressureForRoomCallback callback) {
            native_getTestPressureForRoomInfo(this.nativeRef, zoneId, callback);
        }

        @Override
        public void startCMode(CModeCallback callback) {
            native_startCMode(this.nativeRef, callback);
        }

        @Override
        public void stopCMode(CModeCallback callback) {
            native_stopCMode(this.nativeRef, callback);
        }

        @Override
        public void getCMode(CModeCallback callback) {
            native_getCMode(this.nativeRef, callback);
        }

        @Override
        public void syncProjectsAndInstallations(SyncProjectsAndInstallationsCallback callback) {
            native_syncProjectsAndInstallations(this.nativeRef, callback);
        }

        @Override
        public ArrayList<Project> getProjects() {
            return native_getProjects(this.nativeRef);
        }

        @Override
        public ArrayList<Project> getProjectsSorted(ProjectSorting projectSorting) {
            return native_getProjectsSorted(this.nativeRef, projectSorting);
        }

        @Override
        public ArrayList<Project> getProjectsFiltered(String filter) {
            return native_getProjectsFiltered(this.nativeRef, filter);
        }

        @Override
        public ArrayList<Project> getProjectsFilteredAndSorted(String filter, ProjectSorting projectSorting) {
            return native_getProjectsFilteredAndSorted(this.nativeRef, filter, projectSorting);
        }

        @Override
        public ArrayList<Installation> getInstallationsWithNoProject() {
            return native_getInstallationsWithNoProject(this.nativeRef);
        }

        @Override
        public ArrayList<Installation> getInstallationsWithNoProjectFiltered(String filter) {
            return native_getInstallationsWithNoProjectFiltered(this.nativeRef, filter);
        }

        @Override
        public ArrayList<Installation> getInstallationsWithNoProjectFilteredAndSorted(String filter, ProjectSorting projectSorting) {
            return native_getInstallationsWithNoProjectFilteredAndSorted(this.nativeRef, filter, projectSorting);
        }

        @Override
        public ArrayList<Installation> getInstallationsForProjectFiltered(String filter, String projectId) {
            return native_getInstallationsForProjectFiltered(this.nativeRef, filter, projectId);
        }

        @Override
        public ArrayList<Installation> getInstallationsForProjectFilteredAndSorted(String filter, String projectId, ProjectSorting projectSorting) {
            return native_getInstallationsForProjectFilteredAndSorted(this.nativeRef, filter, projectId, projectSorting);
        }

        @Override
        public Installation storeLocalInstallation(String projectId, Address address, String customerName, String externalId) {
            // Returns the native result directly, so whatever object the native call yields, null
            // included, reaches the caller without a Java-side check.
            return native_storeLocalInstallation(this.nativeRef, projectId, address, customerName, externalId);
        }

        @Override
        public boolean linkDeviceToInstallation(String serialNumber, String installationId) {
            return native_linkDeviceToInstallation(this.nativeRef, serialNumber, installationId);
        }

        @Override
        public void updateInstallationAddress(String installationId, Address address, UpdateInstallationCallback callback) {
            native_updateInstallationAddress(this.nativeRef, installationId, address, callback);
        }

        @Override
        public void updateInstallationCustomerName(String installationId, String customerName, UpdateInstallationCallback callback) {
            native_updateInstallationCustomerName(this.nativeRef, installationId, customerName, callback);
        }

        @Override
        public boolean removeLocalInstallation(String installationId) {
            return native_removeLocalInstallation(this.nativeRef, installationId);
        }

        @Override
        public void storeMeasurements(String installationId, MeasurementsInfo measurementsInfo, StoreMeasurementsCallback callback) {
            native_storeMeasurements(this.nativeRef, installationId, measurementsInfo, callback);
        }

        @Override
        public MeasurementsInfo getCurrentMeasurements(String installationId) {
            return native_getCurrentMeasurements(this.nativeRef, installationId);
        }

        @Override
        public boolean sendCalibrationInformation(CalibrationInfo calibrationInfo) {
            return native_sendCalibrationInformation(this.nativeRef, calibrationInfo);
        }

        @Override
        public void startCalibrationForValves(CalibrationStartInfo info, CalibrationStartingCallback callback) {
            native_startCalibrationForValves(this.nativeRef, info, callback);
        }

        @Override
        public void continueCalibration(CalibrationStartingCallback callback) {
            native_continueCalibration(this.nativeRef, callback);
        }

        @Override
        public void continueCalibrationWithMeasuredRates(CalibrationValveMeasuredRates valveMeasuredRates, CalibrationStartingCallback callback) {
            native_continueCalibrationWithMeasuredRates(this.nativeRef, valveMeasuredRates, callback);
        }

        @Override
        public void monitorCalibration(CalibrationProgressCallback callback) {
            native_monitorCalibration(this.nativeRef, callback);
        }

        @Override
        public void stopMonitoringCalibration() {
            native_stopMonitoringCalibration(this.nativeRef);
        }

        @Override
        public AirflowMeter addAirflowMeter(String name, String serialNumber, Date calibrationDate) {
            return native_addAirflowMeter(this.nativeRef, name, serialNumber, calibrationDate);
        }

        @Override
        public boolean updateAirflowMeter(AirflowMeter meter) {
            return native_updateAirflowMeter(this.nativeRef, meter);
        }

        @Override
        public boolean deleteAirflowMeter(AirflowMeter meter) {
            return native_deleteAirflowMeter(this.nativeRef, meter);
        }

        @Override
        public ArrayList<AirflowMeter> getAirflowMeters() {
            return native_getAirflowMeters(this.nativeRef);
        }

        @Override
        public ArrayList<AirflowMeter> setDefaultAirflowMeter(AirflowMeter meter) {
            // The list comes straight from the native call. The proxy does not merge it with any
            // list the caller obtained earlier from getAirflowMeters.
            return native_setDefaultAirflowMeter(this.nativeRef, meter);
        }

        @Override
        public PowerMeter addPowerMeter(String name, String serialNumber, Date calibrationDate) {
            return native_addPowerMeter(this.nativeRef, name, serialNumber, calibrationDate);
        }

        @Override
        public boolean updatePowerMeter(PowerMeter meter) {
            return native_updatePowerMeter(this.nativeRef, meter);
        }

        @Override
        public boolean deletePowerMeter(PowerMeter meter) {
            return native_deletePowerMeter(this.nativeRef, meter);
        }

        @Override
        public ArrayList<PowerMeter> getPowerMeters() {
            return native_getPowerMeters(this.nativeRef);
        }

        @Override
        public ArrayList<PowerMeter> setDefaultPowerMeter(PowerMeter meter) {
            return native_setDefaultPowerMeter(this.nativeRef, meter);
        }

        @Override
        public void getWifiNetworkStatus(WifiConnectionStatusCallback callback) {
            native_getWifiNetworkStatus(this.nativeRef, callback);
        }

        @Override
        public void getWifiNetworks(WifiNetworksCallback callback) {
            native_getWifiNetworks(this.nativeRef, callback);
        }

        @Override
        public void connectWifiNetwork(WifiScannedNetworkInfo info, WifiNetworkConnectCredentials credentials,
                                       WifiConnectionStatusCallback callback) {
            // Forwards the network info, credentials and callback in the same order as its own
            // parameters. The native declaration keeps that order, which JNI needs because it
            // binds by position.
            native_connectWifiNetwork(this.nativeRef, info, credentials, callback);
        }

        @Override
        public void monitorWifiNetworkState(WifiConnectionStatusCallback callback) {
            native_monitorWifiNetworkState(this.nativeRef, callback);
        }

        @Override
        public void stopMonitoringWifiNetworkState() {
            native_stopMonitoringWifiNetworkState(this.nativeRef);
        }

        @Override
        public void connectToDevice(ConnectToDeviceCallback callback) {
            native_connectToDevice(this.nativeRef, callback);
        }

        @Override
        public void getWifiAccessPointStatus(WifiAccessPointStatusCallback callback) {
            native_getWifiAccessPointStatus(this.nativeRef, callback);
        }

        @Override
        public void startWifiAccessPoint(WifiAccessPointStatusCallback callback) {
            native_startWifiAccessPoint(this.nativeRef, callback);
        }

        @Override
        public void stopWifiAccessPoint(WifiAccessPointStatusCallback callback) {
            native_stopWifiAccessPoint(this.nativeRef, callback);
        }

        @Override
        public void resetWifi(WifiResetCallback wifiResetCallback) {
            native_resetWifi(this.nativeRef, wifiResetCallback);
        }

        @Override
        public void calculateTotalPressures(TotalPressuresCalculatedCallback callback) {
            native_calculateTotalPressures(this.nativeRef, callback);
        }

        @Override
        public void getDeviceErrors(DeviceErrorsCallback callback) {
            native_getDeviceErrors(this.nativeRef, callback);
        }

        @Override
        public void clearDeviceErrors(DeviceErrorsClearedCallback callback) {
            native_clearDeviceErrors(this.nativeRef, callback);
        }

        @Override
        public void restartDevice(LocalApiDeviceRestartOptions options, LocalApiDeviceRestartCallback callback) {
            native_restartDevice(this.nativeRef, options, callback);
        }

        @Override
        public SyncStatus getSyncStatus() {
            return native_getSyncStatus(this.nativeRef);
        }

        @Override
        public void setSyncStatusCallback(SyncStatusCallback callback) {
            native_setSyncStatusCallback(this.nativeRef, callback);
        }

        @Override
        public void clearSyncStatusCallback() {
            native_clearSyncStatusCallback(this.nativeRef);
        }

        @Override
        public boolean getIsOnline() {
            return native_getIsOnline(this.nativeRef);
        }

        @Override
        public void setIsOnlineCallback(IsOnlineCallback callback) {
            native_setIsOnlineCallback(this.nativeRef, callback);
        }

        @Override
        public void clearIsOnlineCallback() {
            native_clearIsOnlineCallback(this.nativeRef);
        }

        @Override
        public void createNewUser(String email, String password, String firstName, String lastName, String language, CreateUserCallback callback) {
            // The parameter called password here fills the slot the abstract method calls
            // confirmEmail. It goes to native code as the second String after email.
            native_createNewUser(this.nativeRef, email, password, firstName, lastName, language, callback);
        }

        @Override
        public void createNewUserAndNewCompany(String email, String password, String firstName, String lastName, CompanyDetails company, CreateUserCallback callback) {
            native_createNewUserAndNewCompany(this.nativeRef, email, password, firstName, lastName, company, callback);
        }

        @Override
        public UserProfile getUserProfile() {
            return native_getUserProfile(this.nativeRef);
        }

        @Override
        public void updateUserThumbnail(String newThumbnail, UserMgtApiUserProfileCallback callback) {
            native_updateUserThumbnail(this.nativeRef, newThumbnail, callback);
        }

        @Override
        public void updateUserEmail(String newEmail, UserMgtApiUserProfileCallback callback) {
            native_updateUserEmail(this.nativeRef, newEmail, callback);
        }

        @Override
        public void updateUserDetails(UserProfileDetails details, UserMgtApiUserProfileCallback callback) {
            native_updateUserDetails(this.nativeRef, details, callback);
        }

        @Override
        public void requestUserPasswordReset(String email, PasswordResetCallback callback) {
            native_requestUserPasswordReset(this.nativeRef, email, callback);
        }

        @Override
        public void refreshUserProfile(UserMgtApiUserProfileCallback callback) {
            native_refreshUserProfile(this.nativeRef, callback);
        }

        @Override
        public boolean clearCache() {
            return native_clearCache(this.nativeRef);
        }

        @Override
        public void getDeviceState(DeviceStateInfoCallback callback) {
            native_getDeviceState(this.nativeRef, callback);
        }

        @Override
        public void monitorDeviceState(DeviceStateInfoCallback callback) {
            native_monitorDeviceState(this.nativeRef, callback);
        }

        @Override
        public void stopMonitoringDeviceState() {
            native_stopMonitoringDeviceState(this.nativeRef);
        }

        @Override
        public ArrayList<City> getBelgianCities() {
            return native_getBelgianCities(this.nativeRef);
        }

        @Override
        public ArrayList<ErrorDescription> getDeviceErrorDescriptions() {
            return native_getDeviceErrorDescriptions(this.nativeRef);
        }

        @Override
        public ArrayList<FaqSection> getFaqSections() {
            return native_getFaqSections(this.nativeRef);
        }

        @Override
        public ArrayList<ServerApiCountry> getCountries() {
            return native_getCountries(this.nativeRef);
        }

        @Override
        public void setLocale(String locale) {
            native_setLocale(this.nativeRef, locale);
        }

        @Override
        public void triggerCalibrationReportSync() {
            native_triggerCalibrationReportSync(this.nativeRef);
        }

        @Override
        public void setLoggedOutCallback(LoggedOutCallback callback) {
            native_setLoggedOutCallback(this.nativeRef, callback);
        }

        @Override
        public ArrayList<DecisionParameter> getCountryDecisions(String countryCode) {
            return native_getCountryDecisions(this.nativeRef, countryCode);
        }

        @Override
        public ArrayList<String> getDecisionCountries() {
            return native_getDecisionCountries(this.nativeRef);
        }

        @Override
        public boolean setDecisionCountry(String countryCode, ArrayList<SelectedOption> selectedOptions) {
            // Passes the caller's ArrayList reference itself. Changes the caller makes to that
            // list after the call are not isolated by the Java side.
            return native_setDecisionCountry(this.nativeRef, countryCode, selectedOptions);
        }

        @Override
        public ArrayList<SelectedOption> getSelectedDecisionOptions() {
            return native_getSelectedDecisionOptions(this.nativeRef);
        }

        @Override
        public void setZoneTypeTranslationCallback(ZoneTypeTranslationCallback callback) {
            native_setZoneTypeTranslationCallback(this.nativeRef, callback);
        }

        @Override
        public void setAvailableFirmwareDownloadCountChangedCallback(AvailableFirmwareDownloadCountChangedCallback callback) {
            native_setAvailableFirmwareDownloadCountChangedCallback(this.nativeRef, callback);
        }

        @Override
        public ArrayList<AvailableFirmwareDownload> getAvailableFirmwareDownloads() {
            return native_getAvailableFirmwareDownloads(this.nativeRef);
        }

        @Override
        public void checkForAvailableFirmwareDownloads() {
            native_checkForAvailableFirmwareDownloads(this.nativeRef);
        }

        @Override
        public void setCanFirmwareDownloadRun(CanFirmwareDownloadRunCallback callback) {
            native_setCanFirmwareDownloadRun(this.nativeRef, callback);
        }

        @Override
        public void startFirmwareDownload() {
            native_startFirmwareDownload(this.nativeRef);
        }

        @Override
        public void cancelFirmwareDownload() {
            native_cancelFirmwareDownload(this.nativeRef);
        }

        @Override
        public boolean isFirmwareDownloading() {
            return native_isFirmwareDownloading(this.nativeRef);
        }

        @Override
        public void monitorFirmwareDownload(FirmwareDownloadProgressCallback callback) {
            native_monitorFirmwareDownload(this.nativeRef, callback);
        }

        @Override
        public void stopMonitoringFirmwareDownload() {
            native_stopMonitoringFirmwareDownload(this.nativeRef);
        }

        @Override
        public ArrayList<LocalFirmwareDownload> getLocalFirmwareDownloads() {
            return native_getLocalFirmwareDownloads(this.nativeRef);
        }

        @Override
        public void updateFirmware(FirmwareUpdateProgressCallback callback) {
            native_updateFirmware(this.nativeRef, callback);
        }

        @Override
        public void isFirmwareUpdateBusy(FirmwareUpdateBusyCallback callback) {
            native_isFirmwareUpdateBusy(this.nativeRef, callback);
        }

        @Override
        public void monitorFirmwareUpdateProgress(FirmwareUpdateProgressCallback callback) {
            native_monitorFirmwareUpdateProgress(this.nativeRef, callback);
        }

        @Override
        public void stopMonitoringFirmwareUpdateProgress() {
            // As with the other stop-monitoring calls, no callback is passed, so native code
            // receives only the handle.
            native_stopMonitoringFirmwareUpdateProgress(this.nativeRef);
        }

        /**
         * destroy is the only caller, behind the atomic flag, so this method is reached at most
         * once per proxy. It needs a JNI symbol like the others; having no underscore in its name,
         * it needs no "_1" escape.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * The JNI symbol for each native method is built from the package, both class names and
         * the method name. An underscore in a name is escaped as "_1", and the "$" of the nested
         * class as "_00024". Renaming a method, moving CppProxy out of ObdenorInstallerLib or
         * changing the package makes the runtime fail to link the call, and it throws
         * UnsatisfiedLinkError on first use.
         */
        private native void native_setLogLevel(long _nativeRef, ObdenorLogLevel logLevel);
        /**
         * Each of these is an instance native method, so the proxy itself is passed to native code
         * as the receiver. That reference keeps the proxy reachable until the call returns, which
         * means finalize cannot release the handle in the middle of a call.
         */
        private native ArrayList<String> native_getLogFilenames(long _nativeRef);
        private native void native_setLogToFileEnabled(long _nativeRef);
        private native boolean native_setup(long _nativeRef);
        private native String native_getVersion(long _nativeRef);
        /**
         * Each Java String is passed as a JNI string reference. A null String arrives as a null
         * reference, and the proxy does not stop one reaching native code.
         */
        private native void native_loginUser(long _nativeRef, String username, String password, LoginCallback callback);
        private native void native_logoutUser(long _nativeRef, LogoutCallback callback);
        private native boolean native_getIsLoggedIn(long _nativeRef);
        private native boolean native_setSettings(long _nativeRef, ObdenorLibSettings settings);
        private native ObdenorLibSettings native_getSettings(long _nativeRef);
        private native CountryMinimumSettings native_getMinimumFlowRateForRoomType(long _nativeRef, ZoneType type);
        /**
         * The return type is the boxed Double, so native code must build a Double object or return
         * null; a primitive double here would rule out null.
         */
        private native Double native_getDefaultFlowRateForRoomType(long _nativeRef, ZoneType type);
        private native ArrayList<ZoneType> native_getAlternativeRoomTypesForRoomType(long _nativeRef, ZoneType type);
        private native void native_startDeviceDiscovery(long _nativeRef, DiscoveredDeviceType deviceType, DeviceDiscoveryCallback callback);
        private native void native_stopDeviceDiscovery(long _nativeRef);
        private native void native_setDevice(long _nativeRef, DiscoveredDeviceInfo deviceInfo, SetDeviceInfoCallback callback);
        private native void native_getConnectedDeviceInformation(long _nativeRef, ConnectedDeviceInstallerInfoCallback callback);
        private native ConnectedDeviceInstallerInfo native_getCachedConnectedDeviceInformation(long _nativeRef);
        private native void native_getConstellation(long _nativeRef, ConstellationInfoCallback callback);
        private native void native_updateSubzoneName(long _nativeRef, String zoneId, int subZoneIndex, String name, ResultCallback callback);
        /**
         * The parameter is named flow here but nominal in the proxy method that calls it. Only
         * position links the two.
         */
        private native void native_updateSubzoneNominal(long _nativeRef, String zoneId, int subZoneIndex, double flow, ResultCallback callback);
        private native void native_updateZoneName(long _nativeRef, String zoneId, String name, ResultCallback callback);
        private native void native_updateZoneOffset(long _nativeRef, String zoneId, double offset, ResultCallback callback);
        private native void native_updateZoneNominal(long _nativeRef, String zoneId, double nominal, ResultCallback callback);
        private native UpdateZoneNominalError native_canUpdateZoneNominal(long _nativeRef);
        private native void native_startTestPressureForRoom(long _nativeRef, String zoneId, TestPressureForRoomCallback callback);
        private native void native_stopTestPressureForRoom(long _nativeRef, String zoneId, TestPressureForRoomCallback callback);
        private native void native_getTestPressureForRoomInfo(long _nativeRef, String zoneId, TestPressureForRoomCallback callback);
        private native void native_startCMode(long _nativeRef, CModeCallback callback);
        private native void native_stopCMode(long _nativeRef, CModeCallback callback);
        private native void native_getCMode(long _nativeRef, CModeCallback callback);
        private native void native_syncProjectsAndInstallations(long _nativeRef, SyncProjectsAndInstallationsCallback callback);
        private native ArrayList<Project> native_getProjects(long _nativeRef);
        private native ArrayList<Project> native_getProjectsSorted(long _nativeRef, ProjectSorting projectSorting);
        private native ArrayList<Project> native_getProjectsFiltered(long _nativeRef, String filter);
        private native ArrayList<Project> native_getProjectsFilteredAndSorted(long _nativeRef, String filter, ProjectSorting projectSorting);
        private native ArrayList<Installation> native_getInstallationsWithNoProject(long _nativeRef);
        private native ArrayList<Installation> native_getInstallationsWithNoProjectFiltered(long _nativeRef, String filter);
        private native ArrayList<Installation> native_getInstallationsWithNoProjectFilteredAndSorted(long _nativeRef, String filter, ProjectSorting projectSorting);
        private native ArrayList<Installation> native_getInstallationsForProjectFiltered(long _nativeRef, String filter, String projectId);
        private native ArrayList<Installation> native_getInstallationsForProjectFilteredAndSorted(long _nativeRef, String filter, String projectId, ProjectSorting projectSorting);
        private native Installation native_storeLocalInstallation(long _nativeRef, String projectId, Address address, String customerName, String externalId);
        private native boolean native_linkDeviceToInstallation(long _nativeRef, String serialNumber, String installationId);
        private native void native_updateInstallationAddress(long _nativeRef, String installationId, Address address, UpdateInstallationCallback callback);
        private native void native_updateInstallationCustomerName(long _nativeRef, String installationId, String customerName, UpdateInstallationCallback callback);
        private native boolean native_removeLocalInstallation(long _nativeRef, String installationId);
        private native void native_storeMeasurements(long _nativeRef, String installationId, MeasurementsInfo measurementsInfo, StoreMeasurementsCallback callback);
        private native MeasurementsInfo native_getCurrentMeasurements(long _nativeRef, String installationId);
        private native boolean native_sendCalibrationInformation(long _nativeRef, CalibrationInfo calibrationInfo);
        private native void native_startCalibrationForValves(long _nativeRef, CalibrationStartInfo info, CalibrationStartingCallback callback);
        private native void native_continueCalibration(long _nativeRef, CalibrationStartingCallback callback);
        private native void native_continueCalibrationWithMeasuredRates(long _nativeRef, CalibrationValveMeasuredRates valveMeasuredRates, CalibrationStartingCallback callback);
        private native void native_monitorCalibration(long _nativeRef, CalibrationProgressCallback callback);
        private native void native_stopMonitoringCalibration(long _nativeRef);
        private native AirflowMeter native_addAirflowMeter(long _nativeRef, String name, String serialNumber, Date calibrationDate);
        private native boolean native_updateAirflowMeter(long _nativeRef, AirflowMeter meter);
        private native boolean native_deleteAirflowMeter(long _nativeRef, AirflowMeter meter);
        private native ArrayList<AirflowMeter> native_getAirflowMeters(long _nativeRef);
        private native ArrayList<AirflowMeter> native_setDefaultAirflowMeter(long _nativeRef, AirflowMeter meter);
        private native PowerMeter native_addPowerMeter(long _nativeRef, String name, String serialNumber, Date calibrationDate);
        private native boolean native_updatePowerMeter(long _nativeRef, PowerMeter meter);
        private native boolean native_deletePowerMeter(long _nativeRef, PowerMeter meter);
        private native ArrayList<PowerMeter> native_getPowerMeters(long _nativeRef);
        private native ArrayList<PowerMeter> native_setDefaultPowerMeter(long _nativeRef, PowerMeter meter);
        private native void native_getWifiNetworkStatus(long _nativeRef, WifiConnectionStatusCallback callback);
        private native void native_getWifiNetworks(long _nativeRef, WifiNetworksCallback callback);
        /**
         * Every native name in this class is declared once. That lets JNI use the short symbol
         * without an argument-signature suffix; adding a second native method with the same name
         * would need the long form, which includes the encoded parameter types.
         */
        private native void native_connectWifiNetwork(long _nativeRef, WifiScannedNetworkInfo info,
                                                      WifiNetworkConnectCredentials credentials,
                                                      WifiConnectionStatusCallback callback);
        private native void native_monitorWifiNetworkState(long _nativeRef, WifiConnectionStatusCallback callback);
        private native void native_stopMonitoringWifiNetworkState(long _nativeRef);
        private native void native_connectToDevice(long _nativeRef, ConnectToDeviceCallback callback);
        private native void native_getWifiAccessPointStatus(long _nativeRef, WifiAccessPointStatusCallback callback);
        private native void native_startWifiAccessPoint(long _nativeRef, WifiAccessPointStatusCallback callback);
        private native void native_stopWifiAccessPoint(long _nativeRef, WifiAccessPointStatusCallback callback);
        private native void native_resetWifi(long _nativeRef, WifiResetCallback wifiResetCallback);
        private native void native_calculateTotalPressures(long _nativeRef, TotalPressuresCalculatedCallback callback);
        private native void native_getDeviceErrors(long _nativeRef, DeviceErrorsCallback callback);
        private native void native_clearDeviceErrors(long _nativeRef, DeviceErrorsClearedCallback callback);
        private native void native_restartDevice(long _nativeRef, LocalApiDeviceRestartOptions options, LocalApiDeviceRestartCallback callback);
        private native SyncStatus native_getSyncStatus(long _nativeRef);
        private native void native_setSyncStatusCallback(long _nativeRef, SyncStatusCallback callback);
        private native void native_clearSyncStatusCallback(long _nativeRef);
        private native boolean native_getIsOnline(long _nativeRef);
        private native void native_setIsOnlineCallback(long _nativeRef, IsOnlineCallback callback);
        private native void native_clearIsOnlineCallback(long _nativeRef);
        private native void native_createNewUser(long _nativeRef, String email, String password, String firstName, String lastName, String language, CreateUserCallback callback);
        private native void native_createNewUserAndNewCompany(long _nativeRef, String email, String password, String firstName, String lastName, CompanyDetails company, CreateUserCallback callback);
        private native UserProfile native_getUserProfile(long _nativeRef);
        private native void native_updateUserThumbnail(long _nativeRef, String newThumbnail, UserMgtApiUserProfileCallback callback);
        private native void native_updateUserEmail(long _nativeRef, String newEmail, UserMgtApiUserProfileCallback callback);
        private native void native_updateUserDetails(long _nativeRef, UserProfileDetails details, UserMgtApiUserProfileCallback callback);
        private native void native_requestUserPasswordReset(long _nativeRef, String email, PasswordResetCallback callback);
        private native void native_refreshUserProfile(long _nativeRef, UserMgtApiUserProfileCallback callback);
        private native boolean native_clearCache(long _nativeRef);
        private native void native_getDeviceState(long _nativeRef, DeviceStateInfoCallback callback);
        private native void native_monitorDeviceState(long _nativeRef, DeviceStateInfoCallback callback);
        private native void native_stopMonitoringDeviceState(long _nativeRef);
        private native ArrayList<City> native_getBelgianCities(long _nativeRef);
        private native ArrayList<ErrorDescription> native_getDeviceErrorDescriptions(long _nativeRef);
        private native ArrayList<FaqSection> native_getFaqSections(long _nativeRef);
        private native ArrayList<ServerApiCountry> native_getCountries(long _nativeRef);
        private native void native_setLocale(long _nativeRef, String locale);
        private native void native_triggerCalibrationReportSync(long _nativeRef);
        private native void native_setLoggedOutCallback(long _nativeRef, LoggedOutCallback callback);
        private native ArrayList<DecisionParameter> native_getCountryDecisions(long _nativeRef, String countryCode);
        private native ArrayList<String> native_getDecisionCountries(long _nativeRef);
        /**
         * The list argument arrives in native code as a plain object reference, so reading its
         * elements there takes ordinary Java method calls on the list.
         */
        private native boolean native_setDecisionCountry(long _nativeRef, String countryCode, ArrayList<SelectedOption> selectedOptions);
        private native ArrayList<SelectedOption> native_getSelectedDecisionOptions(long _nativeRef);
        private native void native_setZoneTypeTranslationCallback(long _nativeRef, ZoneTypeTranslationCallback callback);
        private native void native_setAvailableFirmwareDownloadCountChangedCallback(long _nativeRef, AvailableFirmwareDownloadCountChangedCallback callback);
        private native ArrayList<AvailableFirmwareDownload> native_getAvailableFirmwareDownloads(long _nativeRef);
        private native void native_checkForAvailableFirmwareDownloads(long _nativeRef);
        private native void native_setCanFirmwareDownloadRun(long _nativeRef, CanFirmwareDownloadRunCallback callback);
        private native void native_startFirmwareDownload(long _nativeRef);
        private native void native_cancelFirmwareDownload(long _nativeRef);
        private native boolean native_isFirmwareDownloading(long _nativeRef);
        private native void native_monitorFirmwareDownload(long _nativeRef, FirmwareDownloadProgressCallback callback);
        private native void native_stopMonitoringFirmwareDownload(long _nativeRef);
        private native ArrayList<LocalFirmwareDownload> native_getLocalFirmwareDownloads(long _nativeRef);
        private native void native_updateFirmware(long _nativeRef, FirmwareUpdateProgressCallback callback);
        private native void native_isFirmwareUpdateBusy(long _nativeRef, FirmwareUpdateBusyCallback callback);
        private native void native_monitorFirmwareUpdateProgress(long _nativeRef, FirmwareUpdateProgressCallback callback);
        /**
         * This is the last native declaration. Each override above has exactly one native method
         * with the same name prefixed native_.
         */
        private native void native_stopMonitoringFirmwareUpdateProgress(long _nativeRef);
    }

    /**
     * Being static, this is the only entry point callable without an instance, and its native
     * symbol is formed from the outer class alone. The native library that defines these symbols
     * must be loaded before the first call to any of them, otherwise UnsatisfiedLinkError is
     * thrown.
     */
    public static native ObdenorInstallerLib create(String appDataDirectory, String cachePath, EnvironmentType environmentType);
}
