/*
 * Does the same listener forwarding as ConnectDeviceMvpFragment, but builds on the view-state
 * fragment base and so also carries a view state type VS. The host context is cast to
 * ConnectDeviceMvpViewListener on attach, and a static no-op listener replaces it on detach, so
 * success or failure reported while detached is silently dropped. Subclasses still have to
 * implement showConnectingDevice.
 */
package com.rensalio.rensonshared.feature.connectdevice;

import android.content.Context;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.model.device.Device;

public abstract class ConnectDeviceMvpViewStateFragment<V extends ConnectDeviceMvpView, P extends BaseMvpPresenter<V>, VS extends BaseMvpViewState<V>>
    extends BaseMvpViewStateFragment<V, P, VS>
    implements ConnectDeviceMvpView {

  /**
   * Shared no-op listener that keeps the show methods safe to call when no host is attached.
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
    // A host that does not implement the listener causes a ClassCastException here, during attach.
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
