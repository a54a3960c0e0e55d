/*
 * Shows the zone list during setup and switches the subtitle and finish button text by device
 * availability. injectDependencies builds a DaggerPersonalizeZonesComponent from the application's
 * library component and injects the FragmentTransactionStarter; createPresenter then asks that
 * same component for a presenter, so injectDependencies must run first. When the device is
 * available the presenter loads rooms; otherwise the list is emptied and, on the first report
 * only, a loading dialog appears. The finish button calls the listener supplied by the hosting
 * context, or a shared no-op listener while detached.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesFragment;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpAdapter;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.obdenor.rensonlib.DeviceAvailability;

import icepick.State;

import java.util.Collections;

import javax.inject.Inject;

public class PersonalizeZonesFragment extends ConfigureZonesFragment<PersonalizeZonesView, PersonalizeZonesPresenter>
        implements PersonalizeZonesView {

    /**
     * Shared no-op listener that keeps onFinishSetup from dereferencing null before onAttach and
     * after onDetach.
     */
    private static PersonalizeZonesViewListener dummyViewListener = new PersonalizeZonesViewListener() {

        @Override
        public void finishSetup() {
            // nothing here
        }
    };
    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    /**
     * Kept across recreation through Icepick, so a restored fragment does not show the loading
     * dialog again on its first unavailable report.
     */
    @State
    boolean loadedFirstDeviceAvailability;
    @BindView(R.id.text_subtitle)
    TextView subtitleText;
    @BindView(R.id.button_finish)
    Button finishButton;
    private PersonalizeZonesComponent personalizeZonesComponent;
    private PersonalizeZonesViewListener personalizeZonesViewListener;

    public PersonalizeZonesFragment() {
        personalizeZonesViewListener = dummyViewListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting Context must implement PersonalizeZonesViewListener, otherwise this cast
        // throws ClassCastException during attach.
        personalizeZonesViewListener = (PersonalizeZonesViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference after detach; finish clicks then do nothing.
        personalizeZonesViewListener = dummyViewListener;
    }

    @Override
    public void onNewViewStateInstance() {
    }

    @Override
    public PersonalizeZonesPresenter createPresenter() {
        // Uses the component created in injectDependencies; if this ran first,
        // personalizeZonesComponent would still be null and this would throw NullPointerException.
        return personalizeZonesComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        personalizeZonesComponent = DaggerPersonalizeZonesComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        personalizeZonesComponent.inject(this);
    }

    @Override
    protected void setupRoomsRecycler(RoomsMvpAdapter roomsAdapter) {
        super.setupRoomsRecycler(roomsAdapter);
        // Divider colour comes from colorBackgroundDark and its thickness from
        // recycler_divider_height, resolved to whole pixels.
        ColorDividerItemDecoration decoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height)
        );
        decoration.setDrawExteriorDividers(false);
        zonesRecycler.addItemDecoration(decoration);
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability deviceAvailability) {
        super.showDeviceAvailability(deviceAvailability);
        // For AVAILABLE the presenter is asked to load rooms, and it re-checks availability
        // itself; any other status empties the list.
        if (deviceAvailability == DeviceAvailability.AVAILABLE) {
            subtitleText.setText(R.string.personalize_zones_info);
            finishButton.setText(R.string.personalize_zones_finish_setup);
            presenter.loadRooms();
        } else {
            subtitleText.setText(R.string.personalize_zones_info_disconnected);
            finishButton.setText(R.string.personalize_zones_skip_setup);
            super.showRooms(Collections.emptySet());
            // Example: the first report is unavailable, so the flag is still false and the dialog
            // shows, then the flag turns true; a second unavailable report skips the dialog.
            if (!loadedFirstDeviceAvailability) {
                showLoadingDialog(this, R.string.configure_zones_loading_zones);
            }
        }
        // Set after either branch, so only the very first report can ever trigger the loading
        // dialog.
        loadedFirstDeviceAvailability = true;
    }

    @Override
    protected void showDialogFragment(Fragment parentFragment, DialogFragment dialog, String tag) {
        // Goes through the injected starter, so showing a dialog before injectDependencies would
        // throw NullPointerException.
        fragmentTransactionStarter.showDialogFragment(parentFragment, dialog, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment parentFragment, int... msgsResIds) {
        LoadingDialogFragment.show(parentFragment, fragmentTransactionStarter, msgsResIds);
    }

    @OnClick(R.id.button_finish)
    void onFinishSetup() {
        personalizeZonesViewListener.finishSetup();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personalize_zones;
    }

    public interface PersonalizeZonesViewListener {

        void finishSetup();
    }
}
