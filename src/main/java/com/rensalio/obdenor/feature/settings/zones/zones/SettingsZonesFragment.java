/*
 * Shows the zones list in settings on top of ConfigureZonesFragment and adds the wiring.
 * injectDependencies builds the component and fills fragmentTransactionStarter, and
 * createPresenter then takes a new presenter from that same component. Dialogs and the loading
 * dialog go through the injected starter, and a new view state starts the room load.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesFragment;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpAdapter;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.ui.widget.ColorDividerItemDecoration;

import javax.inject.Inject;

public class SettingsZonesFragment extends ConfigureZonesFragment<SettingsZonesView, SettingsZonesPresenter>
        implements SettingsZonesView {

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;
    /**
     * Set only in injectDependencies. createPresenter reads it, so calling createPresenter before
     * injection throws NullPointerException.
     */
    private SettingsZonesComponent settingsZonesComponent;

    @Override
    public SettingsZonesPresenter createPresenter() {
        return settingsZonesComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        settingsZonesComponent = DaggerSettingsZonesComponent
                .builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        // Fills fragmentTransactionStarter, which both dialog methods below depend on.
        settingsZonesComponent.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_zones;
    }

    @Override
    public void onNewViewStateInstance() {
        // The presenter's loadRooms() hands its UI handler to the base class, which does the
        // loading.
        presenter.loadRooms();
    }

    @Override
    protected void setupRoomsRecycler(RoomsMvpAdapter roomsAdapter) {
        super.setupRoomsRecycler(roomsAdapter);
        // Runs after the base setup, so the nested scrolling flag and the divider are added on top
        // of what the base class configured.
        zonesRecycler.setNestedScrollingEnabled(false);
        // The colour comes from colorBackgroundDark and the height in pixels from
        // recycler_divider_height, both looked up each time the recycler is set up.
        ColorDividerItemDecoration divider = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        zonesRecycler.addItemDecoration(divider);
    }

    @Override
    protected void showDialogFragment(Fragment parent, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(parent, dialogFragment, tag);
    }

    @Override
    protected void showLoadingDialog(Fragment parent, int... views) {
        LoadingDialogFragment.show(parent, fragmentTransactionStarter, views);
    }
}
