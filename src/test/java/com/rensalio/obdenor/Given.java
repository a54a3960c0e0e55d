package com.rensalio.obdenor;

import android.app.Application;

import com.obdenor.rensonlib.DeviceDiscoveryCallback;
import com.obdenor.rensonlib.DeviceInfo;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.DiscoveredDeviceType;
import com.obdenor.rensonlib.LinkDeviceCallback;
import com.obdenor.rensonlib.LoginConsumerCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.SetDeviceInfoCallback;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.rensalio.obdenor.util.SessionUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/**
 * The state a job starts from, set up before the launcher starts through the app's own library
 * instance (the one ConsumerApplication's component holds), as an earlier session of the user
 * would have left it.
 */
public final class Given {

    /** The account the default units file gives the cloud. */
    public static final String EMAIL = "an.peeters@example.com";
    public static final String PASSWORD = "Fresh-air-2024";

    private Given() {
    }

    /** The units file for this run: the given JSON, written to a file the library stand-in reads. */
    public static void units(String json) throws IOException {
        File file = File.createTempFile("units", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("rensonjni.units", file.getPath());
    }

    /**
     * Whether the add-device internet probe reaches the internet: it dials a listening socket on
     * this machine, or a port where none listens.
     */
    public static void internet(boolean online) throws IOException {
        if (online) {
            if (probeTarget == null) probeTarget = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
            System.setProperty("obdenor.internetProbe", "127.0.0.1:" + probeTarget.getLocalPort());
        } else {
            System.setProperty("obdenor.internetProbe", "127.0.0.1:9");
        }
    }

    private static java.net.ServerSocket probeTarget;

    /** The Wi-Fi network the phone is on now, with an address on it. */
    public static void phoneWifi(String ssid) throws IOException {
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.shadows.ShadowWifiInfo shadow = org.robolectric.Shadows.shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setNetworkId(Math.abs(ssid.hashCode() % 1000));
        shadow.setInetAddress(java.net.InetAddress.getByName("192.168.4.2"));
        org.robolectric.Shadows.shadowOf(application().getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(info);
    }

    /** Whether the phone's location services are on and the app may use the location. */
    public static void location(boolean servicesOn, boolean permitted) {
        org.robolectric.Shadows.shadowOf(application().getSystemService(android.location.LocationManager.class))
                .setLocationEnabled(servicesOn);
        if (permitted) {
            org.robolectric.Shadows.shadowOf(application()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            org.robolectric.Shadows.shadowOf(application()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public static ObdenorConsumerLib lib() {
        return ConsumerApplication.getObdenorConsumerLibComponent(application()).obdenorConsumerLib();
    }

    /** The intro was seen on an earlier start. */
    public static void introSeen() {
        SessionUtils.setSkipIntro(application(), true);
    }

    /** The intro was seen and the user is logged in with the default account. */
    public static void loggedIn() throws Exception {
        introSeen();
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        lib().loginUser(EMAIL, PASSWORD, new LoginConsumerCallback() {
            @Override public void onLoginSuccess(UserConsumerProfile value) { done.complete(true); }
            @Override public void onLoginFailedInvalidCredentials() { done.completeExceptionally(new AssertionError("invalid credentials")); }
            @Override public void onLoginError(String errorMessage) { done.completeExceptionally(new AssertionError(errorMessage)); }
        });
        done.get(10, TimeUnit.SECONDS);
    }

    /** Logged in, with the first unit on the network linked to the account and selected. */
    public static void linkedUnit() throws Exception {
        loggedIn();
        link(discovered().get(0));
        lib().setLinkedDevice(lib().getLinkedDevices().get(0));
    }

    /** Logged in, with every unit on the network linked to the account and the first one selected. */
    public static void linkedUnits() throws Exception {
        loggedIn();
        for (DiscoveredDeviceInfo unit : discovered()) link(unit);
        lib().setLinkedDevice(lib().getLinkedDevices().get(0));
    }

    private static ArrayList<DiscoveredDeviceInfo> discovered() throws Exception {
        CompletableFuture<ArrayList<DiscoveredDeviceInfo>> found = new CompletableFuture<>();
        lib().startDeviceDiscovery(DiscoveredDeviceType.HEALTHBOX3, new DeviceDiscoveryCallback() {
            @Override public void onSuccess(ArrayList<DiscoveredDeviceInfo> value) { found.complete(value); }
            @Override public void onError(String localizedDescription) { found.completeExceptionally(new AssertionError(localizedDescription)); }
        });
        return found.get(10, TimeUnit.SECONDS);
    }

    private static void link(DiscoveredDeviceInfo unit) throws Exception {
        CompletableFuture<Boolean> connected = new CompletableFuture<>();
        lib().setDevice(unit, new SetDeviceInfoCallback() {
            @Override public void onError(String error) { connected.completeExceptionally(new AssertionError(error)); }
            @Override public void onAirleakError(DeviceGenericError deviceError) { connected.completeExceptionally(new AssertionError(deviceError)); }
            @Override public void onSuccess(DeviceInfo device) { connected.complete(true); }
        });
        connected.get(10, TimeUnit.SECONDS);
        CompletableFuture<Boolean> linked = new CompletableFuture<>();
        lib().linkDevice(new LinkDeviceCallback() {
            @Override public void onLinkDeviceSuccess() { linked.complete(true); }
            @Override public void onLinkDeviceAlreadyLinkedError(String localizedDescription) { linked.complete(true); }
            @Override public void onLinkDeviceError(String localizedDescription) { linked.completeExceptionally(new AssertionError(localizedDescription)); }
        });
        linked.get(10, TimeUnit.SECONDS);
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
