/*
 * Screen for editing CO2 sensor thresholds per room. injectDependencies builds the component and
 * fills the transaction starter, and createPresenter takes the presenter from that component.
 * onViewCreated sets up the list before asking the presenter to load. Threshold edits from the
 * rows go to the presenter, whose progress, results and errors come back through the
 * SensorSetupView methods: these show a shared loading dialog, fill the adapter or show a toast.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.obdenor.model.settings.RoomThreshold;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

import javax.inject.Inject;

public class SensorSetupFragment extends AvailabilityMvpFragment<SensorSetupView, SensorSetupPresenter> implements SensorSetupView {

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    @BindView(R.id.recycler_sensor_setup)
    RecyclerView sensorSetupRecycler;

    private SensorSetupAdapter sensorSetupAdapter;
    private SensorSetupComponent sensorSetupComponent;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sensor_setup;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSensorSetupRecycler();

        // The adapter must exist before loading starts, because the results are handed to it.
        presenter.loadZones();
    }

    @Override
    public SensorSetupPresenter createPresenter() {
        // Relies on injectDependencies having run first, since sensorSetupComponent is assigned
        // only there.
        return sensorSetupComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // No NavigationModule is passed, so the builder supplies a default one.
        sensorSetupComponent = DaggerSensorSetupComponent
                .builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        sensorSetupComponent.inject(this);
    }

    @Override
    public void showLoadingRoomThresholds(boolean showLoading) {
        showLoading(showLoading);
    }

    @Override
    public void showLoadingRooms(boolean showLoadingRooms) {

    }

    @Override
    public void showRooms(Collection<ConstellationRoomInfo> rooms) {

    }

    @Override
    public void showRoomsError(String reason) {
        // The failure reason is inserted into the localized message and shown centred for a short
        // time.
        GravityToast.makeCenteredText(getContext(), getString(R.string.sensor_setup_zones_load_error, reason), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRoomThresholds(Collection<RoomThreshold> rooms) {
        sensorSetupAdapter.setRooms(rooms);
    }

    @Override
    public void showRoomThresholdUpdated(RoomThreshold roomThreshold) {

    }

    @Override
    public void showUpdatingThreshold(boolean updatingRoom) {
        showLoading(updatingRoom);
    }

    @Override
    public void showUpdateThresholdError(RoomThreshold room, String reason) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.sensor_setup_zones_update_error, reason), Toast.LENGTH_SHORT)
                .show();
        // Rebinds the failed room's row from the room object, so the row is redrawn from that
        // object's current data.
        sensorSetupAdapter.notifyThresholdChanged(room);
    }

    private void setupSensorSetupRecycler() {
        sensorSetupRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sensorSetupRecycler.setNestedScrollingEnabled(false);
        sensorSetupAdapter = new SensorSetupAdapter(getContext());
        // The adapter's listener sends every row edit on to the presenter through
        // SensorSetupItemListener.
        sensorSetupAdapter.setSensorSetupItemViewListener(new SensorSetupItemListener());
        sensorSetupRecycler.setAdapter(sensorSetupAdapter);
    }

    /**
     * Loading thresholds and updating a threshold share one dialog, so hiding it for one also
     * hides it for the other.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    private class SensorSetupItemListener implements SensorSetupItemView.SensorSetupItemViewListener {
        @Override
        public void onSensorThresholdValueChanged(SensorSetupItemView view, RoomThreshold room, int newValue) {
            // Passes the context, the room and the new value to the presenter, which carries out
            // the update.
            presenter.updateCO2SensorThreshold(getContext(), room, newValue);
        }
    }
}
