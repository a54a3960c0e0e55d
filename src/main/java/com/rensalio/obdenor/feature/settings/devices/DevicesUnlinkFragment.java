/*
 * Shows the linked devices in a vertical list where swiping a row left asks for confirmation
 * before the presenter unlinks that device. Dependencies come from DevicesUnlinkComponent, which
 * also supplies the presenter; on a fresh view state the presenter loads devices and calls back
 * showDevices, which fills both the view state and the adapter. Unlink results come back as
 * showUnlinkSuccess, which drops the row and, once the list is empty, shows a dialog that tells
 * the host no devices remain, or as showUnlinkError, which restores the row and toasts the
 * message.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.CloudDevice;

import java.util.Collection;

import javax.inject.Inject;

public class DevicesUnlinkFragment extends BaseMvpViewStateFragment<DevicesUnlinkView, DevicesUnlinkPresenter, DevicesUnlinkViewState> implements DevicesUnlinkView {
    /**
     * Stands in for the host while the fragment is detached, so a late dialog callback reaches a
     * no-op instead of the activity it was last attached to.
     */
    private static DevicesUnlinkViewListener dummyViewListener = new DevicesUnlinkViewListener() {
        @Override
        public void allDevicesUnlinked() {
            // Do nothing.
        }
    };

    /**
     * The host activity must implement this, because onAttach casts the context to it and throws
     * ClassCastException otherwise.
     */
    public interface DevicesUnlinkViewListener {
        void allDevicesUnlinked();
    }

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    @BindView(R.id.recycler_devices)
    RecyclerView devicesRecycler;

    private DevicesUnlinkComponent devicesComponent;
    private DevicesUnlinkAdapter devicesAdapter;
    /**
     * Starts as the no-op listener so it is never null, even before onAttach.
     */
    private DevicesUnlinkViewListener devicesUnlinkViewListener = dummyViewListener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        devicesUnlinkViewListener = (DevicesUnlinkViewListener) context;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // devicesAdapter is created only here, so showDevices and the unlink callbacks depend on
        // the view having been created first.
        setupDevicesRecycler();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        devicesUnlinkViewListener = dummyViewListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_devices_unlink;
    }

    @Override
    public DevicesUnlinkPresenter createPresenter() {
        // devicesComponent is set only in injectDependencies, so that method must have run before
        // the presenter is created.
        return devicesComponent.presenter();
    }

    @Override
    public DevicesUnlinkViewState createViewState() {
        return new DevicesUnlinkViewState();
    }

    @Override
    public void injectDependencies() {
        devicesComponent = DaggerDevicesUnlinkComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        devicesComponent.inject(this);
    }

    @Override
    public void onNewViewStateInstance() {
        // Called when there is no existing view state, so the device list is fetched fresh from
        // the presenter.
        presenter.loadDevices();
    }

    @Override
    public void showDevices(final Collection<CloudDevice> devices) {
        // The view state is updated as well as the adapter, so it holds the list the screen last
        // showed.
        viewState.setDevices(devices);

        devicesAdapter.setDevices(devices);
    }

    @Override
    public void showLoading(final boolean loading) {
        // true shows the loading dialog with the in-progress text and false hides it; the
        // presenter sends true before unlinking and false before each result.
        if (loading) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter, R.string.unlink_device_in_progress);
        }
        else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public void showUnlinkSuccess(final CloudDevice device) {
        // Removal happens before the count check, so unlinking the only remaining device leaves 0
        // rows and brings up the final dialog.
        devicesAdapter.removeItem(device);

        if (devicesAdapter.getItemCount() == 0) {
            final ObdenorDialogFragment fragment = ObdenorDialogFragment.newInstance(
                    R.string.dialog_unlink_device_confirmation_title,
                    getString(R.string.devices_unlink_last_device),
                    R.string.ok);
            // Not cancelable, so back or an outside tap does not dismiss it without its button
            // being used.
            fragment.setCancelable(false);
            fragment.setObdenorDialogViewListener(new LastDeviceUnlinkedDialogListener());
            fragmentTransactionStarter.showDialogFragment(this, fragment);
        }
    }

    @Override
    public void showUnlinkError(final CloudDevice device, final String error) {
        // The device is still in the list, so refreshing its row redraws it in place after the
        // swipe moved it away.
        devicesAdapter.refreshItem(device);

        GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    private void setupDevicesRecycler() {
        devicesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        devicesRecycler.setNestedScrollingEnabled(false);
        devicesAdapter = new DevicesUnlinkAdapter(getContext());
        devicesRecycler.setAdapter(devicesAdapter);

        final ColorDividerItemDecoration itemDecoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        // Dividers are drawn only between rows, not above the first or below the last.
        itemDecoration.setDrawExteriorDividers(false);
        devicesRecycler.addItemDecoration(itemDecoration);

        // The touch helper only reports finished swipes; the confirmation dialog and the unlink
        // request are driven from DevicesUnlinkRecyclerItemTouchHelperListener below.
        final DevicesUnlinkRecyclerItemTouchHelper helper = new DevicesUnlinkRecyclerItemTouchHelper(new DevicesUnlinkRecyclerItemTouchHelperListener());
        final ItemTouchHelper touchHelper = new ItemTouchHelper(helper);
        touchHelper.attachToRecyclerView(devicesRecycler);
    }

    /**
     * Holds the device chosen by a swipe until the user answers the confirmation dialog.
     */
    private class UnlinkConfirmationDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener {
        private final CloudDevice cloudDevice;

        private UnlinkConfirmationDialogListener(final CloudDevice cloudDevice) {
            this.cloudDevice = cloudDevice;
        }

        @Override
        public void onNegativeButtonClicked() {
            // The negative-button callback starts the unlink; its outcome arrives later through
            // showUnlinkSuccess or showUnlinkError.
            presenter.unlinkDevice(cloudDevice);
        }

        @Override
        public void onPositiveButtonClicked() {
            // The positive-button callback leaves the device linked and only redraws its row.
            devicesAdapter.refreshItem(cloudDevice);
        }
    }

    private class LastDeviceUnlinkedDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener{
        @Override
        public void onPositiveButtonClicked() {
            // Tells the host that the list is now empty; before onAttach or after onDetach this
            // reaches the no-op listener instead.
            devicesUnlinkViewListener.allDevicesUnlinked();
        }

        @Override
        public void onNegativeButtonClicked() {
            // Does nothing.
        }
    }

    private class DevicesUnlinkRecyclerItemTouchHelperListener implements DevicesUnlinkRecyclerItemTouchHelper.DevicesUnlinkRecyclerItemTouchHelperListener {
        @Override
        public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction, final int position) {
            final ObdenorDialogFragment obdenorDialogFragment = ObdenorDialogFragment.newInstance(
                    R.string.dialog_unlink_device_confirmation_title,
                    getString(R.string.dialog_unlink_device_confirmation_text),
                    R.string.unlink,
                    R.string.cancel);
            // The device is looked up from the swiped position right away, so the dialog listener
            // keeps the device itself and not an index that could shift.
            obdenorDialogFragment.setObdenorDialogViewListener(new UnlinkConfirmationDialogListener(devicesAdapter.getDevice(position)));
            fragmentTransactionStarter.showDialogFragment(DevicesUnlinkFragment.this, obdenorDialogFragment);
        }
    }
}
