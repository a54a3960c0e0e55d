/*
 * Runs the device connection sequence for any presenter that implements ConnectDeviceMvpPresenter.
 * connect checks the discovered state and asks the presenter to connect. The state returned by the
 * connect call is checked again, and then the presenter fetches installer and consumer information
 * through two wrapper callbacks that feed one shared ConnectedDeviceCallback. Each result is
 * stored in a field and a runnable is posted through UIHandler, which carries the view updates off
 * the callback thread. A failure at either stage turns the connecting indicator off and shows the
 * error on the view.
 */
package com.rensalio.rensonshared.feature.connectdevice;

import com.rensalio.rensonshared.model.device.CalibrationState;
import com.rensalio.rensonshared.model.device.Device;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.ConnectedDeviceInstallerInfo;
import com.obdenor.rensonlib.ConnectedDeviceInstallerInfoCallback;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DeviceInfo;
import com.obdenor.rensonlib.DeviceState;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.SetDeviceInfoCallback;

public class ConnectDeviceMvpPresenterUtils {

  /**
   * When checkBooting is false, the booting checks are skipped both here and after the connect
   * response. The connecting indicator is switched on before the asynchronous connect, and this
   * class switches it off again only on failure.
   */
  public static <V extends ConnectDeviceMvpView, P extends ConnectDeviceMvpPresenter<V>> void connect(DiscoveredDeviceInfo device, boolean checkBooting, UIHandler uiHandler, P presenter) {
    if (checkBooting && isDeviceBooting(device.getDeviceInfo().getState())) {
      presenter.deviceNotBooted(device);
    } else {
      presenter.getView().showConnectingDevice(true);
      presenter.connectDevice(device, new ConnectDeviceCallback<>(device, checkBooting, uiHandler, presenter));
    }
  }

  private static class ConnectDeviceCallback<V extends ConnectDeviceMvpView, P extends ConnectDeviceMvpPresenter<V>>
      extends SetDeviceInfoCallback {
    private final DiscoveredDeviceInfo discoveredDevice;
    private final boolean checkBooting;
    private final UIHandler uiHandler;
    private final P presenter;
    /**
     * Stays null unless onSuccess runs, and the runnable treats null as a failure and shows the
     * stored error.
     */
    private DeviceState deviceState;
    private String error;

    private ConnectDeviceCallback(DiscoveredDeviceInfo discoveredDevice, boolean checkBooting, UIHandler uiHandler, P presenter) {
      this.discoveredDevice = discoveredDevice;
      this.checkBooting = checkBooting;
      this.uiHandler = uiHandler;
      this.presenter = presenter;
    }

    /**
     * Air-leak errors post nothing, so this flow does not react to them.
     */
    @Override public void onAirleakError(DeviceGenericError deviceGenericError) {
    }

    @Override public void onError(String error) {
      uiHandler.eLog(presenter, error);
      this.error = error;
      uiHandler.post(callbackRunnable);
    }

    @Override public void onSuccess(DeviceInfo deviceInfo) {
      uiHandler.dLog(presenter, "deviceInfo = " + deviceInfo);
      deviceState = deviceInfo.getState();
      uiHandler.post(callbackRunnable);
    }

    /**
     * Runs through the UI handler after onError or onSuccess. The booting check is repeated on the
     * state reported after connecting. For example, a device that was ready when discovered but
     * now reports BOOTING goes to deviceNotBooted.
     */
    private final Runnable callbackRunnable = new Runnable() {
      @Override public void run() {
        if (deviceState == null) {
          presenter.getView().showConnectingDevice(false);
          presenter.getView().showDeviceConnectionFailed(error);
        } else {
          if (checkBooting && isDeviceBooting(deviceState)) {
            presenter.deviceNotBooted(discoveredDevice);
          } else {
            // Both wrappers share one ConnectedDeviceCallback, so installer and consumer results
            // land in the same fields.
            ConnectedDeviceCallback callback = new ConnectedDeviceCallback<>(discoveredDevice, uiHandler, presenter);
            presenter.getConnectedDeviceInformation(new ConnectedDeviceInstallerCallback(callback), new ConnectedDeviceConsumerCallback(callback));
          }
        }
      }
    };
  }

  private static class ConnectedDeviceInstallerCallback extends ConnectedDeviceInstallerInfoCallback {
    private final ConnectedDeviceCallback connectedDeviceCallback;

    private ConnectedDeviceInstallerCallback(ConnectedDeviceCallback connectedDeviceCallback) {
      this.connectedDeviceCallback = connectedDeviceCallback;
    }

    @Override public void onError(String error) {
      connectedDeviceCallback.onError(error);
    }

    @Override public void onSuccess(ConnectedDeviceInstallerInfo deviceInfo) {
      connectedDeviceCallback.onSuccess(deviceInfo);
    }
  }

  private static class ConnectedDeviceConsumerCallback extends ConnectedDeviceInfoCallback {
    private final ConnectedDeviceCallback connectedDeviceCallback;

    private ConnectedDeviceConsumerCallback(ConnectedDeviceCallback connectedDeviceCallback) {
      this.connectedDeviceCallback = connectedDeviceCallback;
    }

    @Override public void onError(String error) {
      connectedDeviceCallback.onError(error);
    }

    @Override public void onSuccess(ConnectedDeviceInfo deviceInfo) {
      connectedDeviceCallback.onSuccess(deviceInfo);
    }
  }

  /**
   * Each onError or onSuccess stores its value and posts the runnable again. If both the installer
   * and consumer callbacks answer, the runnable is posted twice.
   */
  private static class ConnectedDeviceCallback<V extends ConnectDeviceMvpView, P extends ConnectDeviceMvpPresenter<V>> {
    private final DiscoveredDeviceInfo discoveredDevice;
    private final UIHandler uiHandler;
    private final P presenter;
    private ConnectedDeviceInstallerInfo connectedInstallerDevice;
    private ConnectedDeviceInfo connectedConsumerDevice;
    /**
     * The last error from either callback. It is shown only while neither info object has arrived.
     */
    private String error;

    private ConnectedDeviceCallback(DiscoveredDeviceInfo discoveredDevice, UIHandler uiHandler, P presenter) {
      this.discoveredDevice = discoveredDevice;
      this.uiHandler = uiHandler;
      this.presenter = presenter;
    }

    private void onError(String error) {
      uiHandler.eLog(presenter, error);
      this.error = error;
      uiHandler.post(runnable);
    }

    private void onSuccess(ConnectedDeviceInstallerInfo deviceInfo) {
      uiHandler.dLog(presenter, "connectedDeviceInfo = " + deviceInfo);
      connectedInstallerDevice = deviceInfo;
      uiHandler.post(runnable);
    }

    private void onSuccess(ConnectedDeviceInfo deviceInfo) {
      uiHandler.dLog(presenter, "connectedDeviceInfo = " + deviceInfo);
      connectedConsumerDevice = deviceInfo;
      uiHandler.post(runnable);
    }

    private final Runnable runnable = new Runnable() {
      @Override public void run() {
        // Fails only when no info is stored. If one callback succeeded and the other then reports
        // an error, deviceConnected is still called with the stored info.
        if (connectedConsumerDevice == null && connectedInstallerDevice == null) {
          presenter.getView().showConnectingDevice(false);
          presenter.getView().showDeviceConnectionFailed(error);
        } else {
          presenter.deviceConnected(discoveredDevice.getWarrantyNumber(), getDevice());
        }
      }
    };

    private Device getDevice() {
      // Consumer info takes precedence: when both have arrived, the Device is built from the
      // consumer info.
      if (connectedConsumerDevice == null) {
        return new Device(discoveredDevice, connectedInstallerDevice);
      }
      return new Device(discoveredDevice, connectedConsumerDevice);
    }
  }

  /**
   * Converts the rensonlib state to CalibrationState so that booting detection is decided in one
   * place.
   */
  public static boolean isDeviceBooting(DeviceState state) {
    return isDeviceBooting(CalibrationState.fromRensonlibEquivalent(state));
  }

  /**
   * UNKNOWN counts as booting, so a device with an unreadable state is sent to deviceNotBooted
   * instead of being connected.
   */
  public static boolean isDeviceBooting(CalibrationState state) {
    switch (state) {
      case BOOTING:
      case UNKNOWN:
        return true;
      default:
        return false;
    }
  }
}
