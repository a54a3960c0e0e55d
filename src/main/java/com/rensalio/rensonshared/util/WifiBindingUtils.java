/*
 * Binds the whole app process to a Wi-Fi network so that its traffic goes over Wi-Fi, or clears
 * that binding. init must run first to set the shared ConnectivityManager. updateBoundNetwork then
 * either clears the binding when Wi-Fi has no IP address, or requests a Wi-Fi network and binds to
 * it from a callback once the system reports it available. Each step is written to the file log.
 * Before Android M the static process-default calls are used; from M on, the ConnectivityManager
 * instance methods are used.
 */
package com.rensalio.rensonshared.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.os.Build;

public class WifiBindingUtils {

   /**
    * Set by init; network requests and the instance-method paths use it, so init must run before
    * them.
    */
   private static ConnectivityManager connectivityManager;

   private static Network getBoundNetwork() {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         return ConnectivityManager.getProcessDefaultNetwork();
      } else {
         return connectivityManager.getBoundNetworkForProcess();
      }
   }

   /**
    * A null network never counts as bound.
    */
   private static boolean isBoundNetwork(Network network) {
      FileLogUtils.addLogLine(
            WifiBindingUtils.class.getSimpleName(),
            "Checking if bound: Network " + network
      );
      FileLogUtils.addNewLine();
      return network != null && network.equals(getBoundNetwork());
   }

   /**
    * Binding to null removes the process binding, so traffic follows the system default network
    * again.
    */
   public static void clearBoundNetwork() {
      FileLogUtils.addLogLine(
            WifiBindingUtils.class.getSimpleName(),
            "Clearing bound network"
      );
      FileLogUtils.addLogLine(
            WifiBindingUtils.class.getSimpleName(),
            "Clearing " + (bindNetwork(null)
                           ? "succeeded"
                           : "failed")
      );
      FileLogUtils.addNewLine();
   }

   private static boolean bindNetwork(Network network) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         return ConnectivityManager.setProcessDefaultNetwork(network);
      } else {
         return connectivityManager.bindProcessToNetwork(network);
      }
   }

   public static void init(Context context) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      } else {
         connectivityManager = context.getSystemService(ConnectivityManager.class);
      }
   }

   /**
    * Looks at the current Wi-Fi connection: with a nonzero IP address it asks for a Wi-Fi network
    * to bind, otherwise it drops any binding.
    */
   public static void updateBoundNetwork(Context context) {
      WifiInfo info = WifiUtils.getWifiInfo();
      if (WifiUtils.hasValidIpAddress(info)) {
         bindWifiNetwork(context, info);
      } else {
         clearBoundNetwork();
      }
   }

   /**
    * Returns quietly when PermissionUtils reports binding unavailable; a failure to register the
    * request is logged, not thrown.
    */
   private static void bindWifiNetwork(Context context, WifiInfo info) {
      if (!PermissionUtils.isWifiBindingAvailable(context)) {
         return;
      }

      FileLogUtils.addLogLine(
            WifiBindingUtils.class.getSimpleName(),
            "Requesting Network: " + info
      );
      NetworkRequest request = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build();
      try {
         connectivityManager.requestNetwork(request, new BindNetworkCallback(info));
      } catch (Exception e) {
         FileLogUtils.addLogLine(
               WifiBindingUtils.class.getSimpleName(),
               "Exception thrown: " + e
         );
      }
      FileLogUtils.addNewLine();
   }

   private static class BindNetworkCallback extends ConnectivityManager.NetworkCallback {

      /**
       * Used only to log the connection that the binding was requested for.
       */
      private final WifiInfo wifiInfo;

      private BindNetworkCallback(WifiInfo wifiInfo) {
         this.wifiInfo = wifiInfo;
      }

      @Override
      public void onAvailable(Network network) {
         super.onAvailable(network);
         FileLogUtils.addLogLine(
               WifiBindingUtils.class.getSimpleName(),
               "Received available Network " + network
         );
         if (!isBoundNetwork(network)) {
            FileLogUtils.addLogLine(
                  WifiBindingUtils.class.getSimpleName(),
                  "Binding Network " + network
            );
            FileLogUtils.addLogLine(
                  WifiBindingUtils.class.getSimpleName(),
                  "WifiInfo = " + wifiInfo
            );
            boolean success = bindNetwork(network);
            FileLogUtils.addLogLine(
                  WifiBindingUtils.class.getSimpleName(),
                  "Binding " + (success
                                ? "succeeded"
                                : "failed")
            );
            FileLogUtils.addNewLine();
            // After a failed bind the callback stays registered, so a later onAvailable call can
            // try again; it is removed once the bind succeeds.
            if (success) {
               connectivityManager.unregisterNetworkCallback(this);
            }
         } else {
            FileLogUtils.addLogLine(
                  WifiBindingUtils.class.getSimpleName(),
                  "Network " + network + " is already bound"
            );
            FileLogUtils.addNewLine();
            // The network is already bound, so there is nothing left to wait for.
            connectivityManager.unregisterNetworkCallback(this);
         }
      }
   }

}
