/*
 * Base fragment for the connect-device screen that passes connection results on to the hosting
 * context. On attach the context is cast to the listener interface, and on detach a shared no-op
 * listener takes its place, so results reported while detached are dropped. showConnectingDevice
 * is left for subclasses to implement.
 */
package com.rensalio.rensonshared.feature.connectdevice;

import android.content.Context;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.device.Device;

public abstract class ConnectDeviceMvpFragment<V extends ConnectDeviceMvpView, P extends BaseMvpPresenter<V>>
    extends BaseMvpFragment<V, P>
    implements ConnectDeviceMvpView {

  /**
   * Static no-op listener shared by every instance and used whenever no host is attached.
   */
  private static ConnectDeviceMvpViewListener dummyViewListener = new ConnectDeviceMvpViewListener() {
    @Override public void deviceConnected(String warrantyNumber, Device connectedDevice) {
    }

    @Override public void deviceConnectionFailed(String error) {
    }
  };

  private ConnectDeviceMvpViewListener connectDeviceMvpViewListener = dummyViewListener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException during attach if the host does not implement
    // ConnectDeviceMvpViewListener.
    connectDeviceMvpViewListener = (ConnectDeviceMvpViewListener) context;
  }

  @Override public void onDetach() {
    super.onDetach();
    connectDeviceMvpViewListener = dummyViewListener;
  }

  @Override public void showDeviceConnected(String warrantyNumber, Device connectedDevice) {
    connectDeviceMvpViewListener.deviceConnected(warrantyNumber, connectedDevice);
  }

  @Override public void showDeviceConnectionFailed(String error) {
    connectDeviceMvpViewListener.deviceConnectionFailed(error);
  }
}
