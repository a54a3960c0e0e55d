/*
 * Hosts the settings list of linked devices as an MVP screen with a view state. The fragment
 * builds a DevicesComponent to get its presenter and sets up the RecyclerView and adapter once its
 * view exists. It forwards row taps to the presenter and add-button taps to the host. Presenter
 * results are written into both viewState and the adapter, so viewState holds the last device list
 * and the last selection the presenter confirmed.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

public class DevicesFragment
        extends BaseMvpViewStateFragment<DevicesView, DevicesPresenter, DevicesViewState>
        implements DevicesView {

    @BindView(R.id.recycler_devices)
    RecyclerView devicesRecycler;

    private DevicesComponent devicesComponent;

    private DevicesAdapter devicesAdapter;

    /**
     * Starts as the no-op listener, so an add tap before onAttach or after onDetach does nothing
     * instead of failing.
     */
    private DevicesViewListener devicesViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement DevicesViewListener; otherwise this cast throws
        // ClassCastException.
        devicesViewListener = (DevicesViewListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDevicesRecycler();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Swaps the host back for the no-op listener so the detached fragment holds no reference
        // to it.
        devicesViewListener = dummyViewListener;
    }

    @Override
    public DevicesPresenter createPresenter() {
        // Relies on injectDependencies having built devicesComponent already; otherwise this
        // dereferences null.
        return devicesComponent.presenter();
    }

    @Override
    public DevicesViewState createViewState() {
        return new DevicesViewState();
    }

    @Override
    public void injectDependencies() {
        // Builds a new component on each call, and with it the presenter factory that
        // createPresenter uses.
        devicesComponent = DaggerDevicesComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        devicesComponent.inject(this);
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs when a new view state is created; the load ends in showDevices, which fills that
        // state.
        presenter.loadDevices();
    }

    @Override
    public void showDevices(Collection<CloudDevice> devices, CloudDevice selectedDevice) {
        // Kept in viewState as well as the adapter, because showDeviceSelectionFailed later reads
        // the selection back from here.
        viewState.setDevices(devices);
        viewState.setSelectedDevice(selectedDevice);

        // devicesAdapter exists only after onViewCreated, so results must not arrive before the
        // view is set up.
        devicesAdapter.setDevices(devices);
        devicesAdapter.setSelectedDevice(selectedDevice);
    }

    @Override
    public void showDeviceSelected(CloudDevice device) {
        viewState.setSelectedDevice(device);
        devicesAdapter.setSelectedDevice(device);
    }

    @Override
    public void showDeviceSelectionFailed() {
        // Reverts the adapter to the last confirmed selection, which a failed attempt never
        // overwrote in viewState.
        devicesAdapter.setSelectedDevice(viewState.getSelectedDevice());

        GravityToast
                .makeCenteredText(getContext(), R.string.devices_select_failed, Toast.LENGTH_SHORT)
                .show();
    }

    @OnClick(R.id.button_add)
    void onAddDevice() {
        devicesViewListener.addDevice();
    }

    private void setupDevicesRecycler() {
        devicesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        devicesRecycler.setNestedScrollingEnabled(false);

        devicesAdapter = new DevicesAdapter(getContext());
        // Taps on any row reach presenter.selectDevice through this listener.
        devicesAdapter.setDeviceItemViewListener(new DeviceItemViewListener());
        devicesRecycler.setAdapter(devicesAdapter);

        ColorDividerItemDecoration itemDecoration =
                new ColorDividerItemDecoration(
                        ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                        getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        itemDecoration.setDrawExteriorDividers(false);

        devicesRecycler.addItemDecoration(itemDecoration);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_devices;
    }

    private class DeviceItemViewListener implements DevicesAdapter.DeviceItemViewListener {

        @Override
        public void selectDevice(SimpleItemView view, CloudDevice device) {
            presenter.selectDevice(device);
        }
    }

    public void refreshDevices() {
        // Lets the host reload the list; the result comes back through showDevices.
        presenter.loadDevices();
    }

    public interface DevicesViewListener {
        void addDevice();
    }

    /**
     * Static, so it exists before any instance field initializer reads it, and one shared instance
     * suffices because it holds no state.
     */
    private static DevicesViewListener dummyViewListener = new DevicesViewListener() {
        @Override
        public void addDevice() {

        }
    };
}
