/*
 * Manages saved Wi-Fi networks through the WifiManager set by init. It builds configurations with
 * the right security bitsets, sets passwords and raises priority, and connects by adding or
 * updating a configuration and then enabling it. It also reports which network is connected,
 * comparing SSIDs with surrounding quotes ignored because configuration SSIDs are stored quoted.
 * connect clears any process binding made by WifiBindingUtils before enabling the network, and
 * init must run before any call that uses the shared WifiManager.
 */
package com.rensalio.rensonshared.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.rensalio.rensonshared.model.network.WifiSecurity;

import java.util.Collection;

public class WifiUtils {

   /**
    * Network id of a configuration that is not saved; addNetwork and updateNetwork also return it
    * on failure.
    */
   private static final int INVALID_NETWORK_ID = -1;

   private static WifiManager wifiManager;

   /**
    * Returns which step failed, if any. A saved configuration is updated only when its password is
    * marked wrong or adjustPriority changed its priority; a new one is enabled, given the password
    * and added. The old priority is recorded first because adjustPriority changes it in place.
    */
   public static ConnectResult connect(WifiConfiguration config, CharSequence password) {
      int previousPriority = config.priority;
      adjustPriority(wifiManager, config);
      int netId = INVALID_NETWORK_ID;
      if (isConfigurationAdded(config)) {
         netId = config.networkId;
         if (hasWrongPassword(config)) {
            setPassword(config, password);
            netId = wifiManager.updateNetwork(config);
            if (netId == INVALID_NETWORK_ID) {
               return ConnectResult.UPDATE_PASSWORD_FAILED;
            }
         } else if (config.priority != previousPriority) {
            // The result is not checked here; an invalid id falls back to config.networkId below.
            netId = wifiManager.updateNetwork(config);
         }
      } else {
         config.status = WifiConfiguration.Status.ENABLED;
         setPassword(config, password);
         netId = wifiManager.addNetwork(config);
         if (netId == INVALID_NETWORK_ID) {
            return ConnectResult.ADD_NETWORK_FAILED;
         }
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Removes any process binding so that it does not keep traffic on the previous network.
         WifiBindingUtils.clearBoundNetwork();
      }
      if (!wifiManager.isWifiEnabled()) {
         wifiManager.setWifiEnabled(true);
      }
      // Passing true asks the system to connect to this network, not just to enable it.
      boolean enabled = wifiManager.enableNetwork(netId == INVALID_NETWORK_ID ? config.networkId : netId, true);
      return enabled
            ? ConnectResult.SUCCESS
            : ConnectResult.ENABLE_NETWORK_FAILED;
   }

   /**
    * Compares after stripping one pair of surrounding quotes from each side, so Home in quotes
    * equals Home. A null left side becomes the text "null" through String.valueOf, and a null
    * right side never matches.
    */
   public static boolean equalsIgnoreQuotes(String lhs, String rhs) {
      String unquotedLhs = unquotedSsid(lhs);
      String unquotedRhs = unquotedSsid(rhs);
      return String.valueOf(unquotedLhs).equals(unquotedRhs);
   }

   /**
    * Returns the first saved configuration with the same SSID, or null when none matches or the
    * saved list cannot be read.
    */
   public static WifiConfiguration getMatchingConfiguration(String ssid) {
      Collection<WifiConfiguration> configs = getConfiguredNetworks();
      if (configs == null) {
         return null;
      }
      for (WifiConfiguration config : configs) {
         if (equalsIgnoreQuotes(config.SSID, ssid)) {
            return config;
         }
      }
      return null;
   }

   /**
    * Matches by network id rather than by SSID; null info gives null.
    */
   public static WifiConfiguration getMatchingConfiguration(WifiInfo wifiInfo) {
      if (wifiInfo == null) {
         return null;
      }
      Collection<WifiConfiguration> configs = getConfiguredNetworks();
      if (configs == null) {
         return null;
      }
      for (WifiConfiguration config : configs) {
         if (config.networkId == wifiInfo.getNetworkId()) {
            return config;
         }
      }
      return null;
   }

   public static Collection<ScanResult> getScanResults() {
      return wifiManager.getScanResults();
   }

   public static WifiInfo getWifiInfo() {
      return wifiManager.getConnectionInfo();
   }

   /**
    * getIpAddress returns 0 when no address is assigned, so such a connection counts as not valid.
    */
   public static boolean hasValidIpAddress(WifiInfo wifiInfo) {
      return wifiInfo != null && wifiInfo.getIpAddress() != 0;
   }

   /**
    * Relies on the configuration's toString text containing the WRONG_PASSWORD marker; null gives
    * false.
    */
   public static boolean hasWrongPassword(WifiConfiguration config) {
      return config != null && config.toString().contains("WRONG_PASSWORD");
   }

   public static void init(Context context) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      } else {
         wifiManager = context.getSystemService(WifiManager.class);
      }
   }

   /**
    * Saved configurations carry a real network id, while a new WifiConfiguration from
    * setupConfiguration still has -1.
    */
   public static boolean isConfigurationAdded(WifiConfiguration config) {
      return config != null && config.networkId != INVALID_NETWORK_ID;
   }

   /**
    * True when both are present and share the current connection's network id.
    */
   public static boolean isConnectedWifiInfo(WifiInfo other) {
      WifiInfo currentWifiInfo = getWifiInfo();
      return other != null && currentWifiInfo != null && other.getNetworkId() == currentWifiInfo.getNetworkId();
   }

   /**
    * Requires a nonzero IP address first. Before Android Q the SSID is taken from the saved
    * configuration matching the current network id; from Q on it is read from WifiInfo directly.
    * Newlines in the logged text are replaced so that each entry stays on one line.
    */
   public static boolean isConnectedWifiSsid(String ssid) {
      FileLogUtils.addLogLine(
            WifiUtils.class.getSimpleName(),
            "Checking if connected: " + ssid
      );
      WifiInfo wifiInfo = getWifiInfo();
      boolean hasValidIpAddress = hasValidIpAddress(wifiInfo);
      if (!hasValidIpAddress) {
         FileLogUtils.addLogLine(
               WifiUtils.class.getSimpleName(),
               "Not connected or no IP address."
         );
         FileLogUtils.addNewLine();
         return false;
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
         WifiConfiguration wifiConfiguration = getMatchingConfiguration(wifiInfo);
         FileLogUtils.addLogLine(
               WifiUtils.class.getSimpleName(),
               "Current connection (WifiConfiguration) = " + (wifiConfiguration == null
                                                              ? "null"
                                                              : wifiConfiguration.toString().replaceAll("\n", ", "))
         );
         FileLogUtils.addNewLine();
         return wifiConfiguration != null && equalsIgnoreQuotes(wifiConfiguration.SSID, ssid);
      } else {
         FileLogUtils.addLogLine(
               WifiUtils.class.getSimpleName(),
               "Current connection (WifiInfo) = " + wifiInfo.toString().replaceAll("\n", ", ")
         );
         FileLogUtils.addNewLine();
         return equalsIgnoreQuotes(wifiInfo.getSSID(), ssid);
      }
   }

   /**
    * The password is wrapped in quotes. WPA and WPA2, both EAP and PSK, get it as the pre-shared
    * key; WEP gets it in key slot 0 as the transmit key; other security types are left alone. A
    * null config or password does nothing.
    */
   public static void setPassword(WifiConfiguration config, CharSequence password) {
      if (config == null || password == null) {
         return;
      }
      WifiSecurity security = WifiSecurity.fromWifiConfiguration(config);
      if (security == WifiSecurity.WPA_EAP || security == WifiSecurity.WPA2_EAP
            || security == WifiSecurity.WPA_PSK || security == WifiSecurity.WPA2_PSK) {
         config.preSharedKey = "\"" + password + "\"";
      } else if (security == WifiSecurity.WEP) {
         config.wepKeys[0] = "\"" + password + "\"";
         config.wepTxKeyIndex = 0;
      }
   }

   /**
    * The SSID is unquoted and then quoted again, so Home and Home in quotes give the same value.
    * Status starts disabled, and connect enables it when adding.
    */
   public static WifiConfiguration setupConfiguration(String ssid, WifiSecurity security) {
      WifiConfiguration wifiConfiguration = new WifiConfiguration();
      wifiConfiguration.SSID = "\"" + unquotedSsid(ssid) + "\"";
      wifiConfiguration.status = WifiConfiguration.Status.DISABLED;
      setAuthAlgorithms(wifiConfiguration, security);
      setGroupCiphers(wifiConfiguration, security);
      setKeyManagement(wifiConfiguration, security);
      setPairwiseCiphers(wifiConfiguration, security);
      setProtocols(wifiConfiguration, security);
      return wifiConfiguration;
   }

   /**
    * Turns Wi-Fi on first, because a scan needs it; returns whether the scan request was accepted.
    */
   public static boolean startScan() {
      if (!wifiManager.isWifiEnabled()) {
         wifiManager.setWifiEnabled(true);
      }
      return wifiManager.startScan();
   }

   /**
    * Strips quotes only when the value both starts and ends with one; otherwise the value, null
    * included, is returned unchanged.
    */
   public static String unquotedSsid(String ssid) {
      if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
         return ssid.substring(1, ssid.length() - 1);
      }
      return ssid;
   }

   /**
    * Skipped on Android O and later. Finds the highest priority among all saved networks; if
    * another network is higher, this one gets one above it, e.g. its own 3 with others at 5 and 7
    * becomes 8. A tie at the top, say its own 7 and another 7, leaves it unchanged.
    */
   private static void adjustPriority(WifiManager manager, WifiConfiguration config) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         return;
      }
      FileLogUtils.addLogLine(
            WifiUtils.class.getSimpleName(),
            "Adjusting priority; current = " + config.priority
      );
      int highestPriority = config.priority;
      Collection<WifiConfiguration> configs = getConfiguredNetworks();
      if (configs != null) {
         for (WifiConfiguration existingConfig : configs) {
            FileLogUtils.addLogLine(
                  WifiUtils.class.getSimpleName(),
                  "Checking priority: " + existingConfig.priority
            );
            highestPriority = Math.max(highestPriority, existingConfig.priority);
         }
      }
      FileLogUtils.addLogLine(
            WifiUtils.class.getSimpleName(),
            "Highest priority of all Wifi Networks = " + highestPriority
      );
      if (highestPriority > config.priority) {
         config.priority = highestPriority + 1;
         FileLogUtils.addLogLine(
               WifiUtils.class.getSimpleName(),
               "Changed priority to " + config.priority
         );
         FileLogUtils.addNewLine();
      } else {
         FileLogUtils.addLogLine(
               WifiUtils.class.getSimpleName(),
               config.SSID + " already has highest priority."
         );
         FileLogUtils.addNewLine();
      }
   }

   /**
    * A SecurityException gives null, which every caller treats as no saved networks.
    */
   private static Collection<WifiConfiguration> getConfiguredNetworks() {
      try {
         return wifiManager.getConfiguredNetworks();
      } catch (SecurityException e) {
         return null;
      }
   }

   /**
    * WEP allows both open and shared-key authentication; other types set none.
    */
   private static void setAuthAlgorithms(WifiConfiguration config, WifiSecurity security) {
      if (security == WifiSecurity.WEP) {
         config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
         config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
      }
   }

   /**
    * Security types not listed get no group ciphers.
    */
   private static void setGroupCiphers(WifiConfiguration config, WifiSecurity security) {
      switch (security) {
         case WPA_EAP:
         case WPA2_EAP:
         case WPA_PSK:
         case WPA2_PSK:
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            break;
         case WEP:
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            break;
      }
   }

   /**
    * Every type other than the WPA variants, WEP included, uses no key management.
    */
   private static void setKeyManagement(WifiConfiguration config, WifiSecurity security) {
      switch (security) {
         case WPA_EAP:
         case WPA2_EAP:
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            break;
         case WPA_PSK:
         case WPA2_PSK:
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            break;
         default:
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            break;
      }
   }

   /**
    * Only the PSK types get pairwise ciphers; the EAP types get none.
    */
   private static void setPairwiseCiphers(WifiConfiguration config, WifiSecurity security) {
      if (security == WifiSecurity.WPA_PSK || security == WifiSecurity.WPA2_PSK) {
         config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
         config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
      }
   }

   /**
    * As with pairwise ciphers, only the PSK types get the WPA and RSN protocols.
    */
   private static void setProtocols(WifiConfiguration config, WifiSecurity security) {
      if (security == WifiSecurity.WPA_PSK || security == WifiSecurity.WPA2_PSK) {
         config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
         config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
      }
   }

   /**
    * Outcome of connect; each failure names the WifiManager step that returned an invalid id or
    * false.
    */
   public enum ConnectResult {

      ADD_NETWORK_FAILED,
      ENABLE_NETWORK_FAILED,
      SUCCESS,
      UPDATE_PASSWORD_FAILED;

   }
}
