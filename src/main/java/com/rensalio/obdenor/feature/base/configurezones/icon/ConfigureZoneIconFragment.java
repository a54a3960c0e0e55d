/*
 * Fragment base that lists the selectable zone types vertically, marks the room's current icon,
 * and asks the presenter to change it when a row is tapped. On view creation it builds the
 * recycler and adapter, then calls the presenter's loadIcons, which answers through showIcons and
 * showSelectedIcon. A tap goes through ZoneTypeItemListener to the presenter's updateIcon.
 * Progress, errors and the refreshed room come back through the view methods, and the final room
 * is passed to the host through ConfigureZoneIconViewListener. Subclasses decide how the loading
 * dialog and other dialogs are shown.
 */
package com.rensalio.obdenor.feature.base.configurezones.icon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

public abstract class ConfigureZoneIconFragment<V extends ConfigureZoneIconView, P extends ConfigureZoneIconPresenter<V>>
        extends AvailabilityMvpFragment<V, P>
        implements
        ConfigureZoneIconView {
    /**
     * Shared no-op listener used whenever no host is attached, so callbacks that arrive before
     * attach or after detach need no null check.
     */
    private static ConfigureZoneIconViewListener dummyViewListener = new ConfigureZoneIconViewListener() {

        @Override
        public void zoneIconUpdated(ConstellationRoomInfo zone) {
        }
    };
    RecyclerView zoneTypesRecycler;
    public ConstellationRoomInfo room;
    private ConfigureZoneIconViewListener configureZoneIconViewListener = dummyViewListener;
    private ZoneTypesAdapter zoneTypesAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ConfigureZoneIconViewListener; any other context makes
        // this cast throw ClassCastException during attach.
        configureZoneIconViewListener = (ConfigureZoneIconViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupZoneTypesRecycler();
        // room must be assigned before the view is created, because loadIcons reads its icon and
        // type straight away. The adapter must also exist before this call, since showIcons writes
        // into it.
        getPresenter().loadIcons(room);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        configureZoneIconViewListener = dummyViewListener;
    }

    @Override
    public final void showIcons(Collection<ZoneType> types) {
        zoneTypesAdapter.setTypes(types);
    }

    @Override
    public final void showIconUpdated(ConstellationRoomInfo zone) {
        this.configureZoneIconViewListener.zoneIconUpdated(zone);
    }

    @Override
    public final void showIconUpdateError(String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.configure_zone_icon_update_error, error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showSelectedIcon(ZoneType type) {
        zoneTypesAdapter.setSelectedType(type);
    }

    @Override
    public final void showUpdatingIcon(boolean isUpdating) {
        if (isUpdating) {
            showLoadingDialog(this, R.string.configure_zone_icon_updating);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @Override
    public final void showLoadingRooms(boolean isLoading) {
    }

    @Override
    public final void showRooms(Collection<ConstellationRoomInfo> rooms) {
    }

    @Override
    public final void showRoomsError(String error) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.configure_zone_icon_update_error_refresh, error), Toast.LENGTH_SHORT).show();
        // This path runs after the icon change itself succeeded but the follow-up room reload
        // failed. The host still gets a callback, with the room as it was held before the change.
        this.configureZoneIconViewListener.zoneIconUpdated(this.room);
    }

    private void setupZoneTypesRecycler() {
        zoneTypesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        zoneTypesRecycler.setHasFixedSize(true);
        zoneTypesAdapter = new ZoneTypesAdapter(getContext());
        zoneTypesAdapter.setTypeItemViewListener(new ZoneTypeItemListener());
        zoneTypesRecycler.setAdapter(zoneTypesAdapter);
        ColorDividerItemDecoration decoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height)
        );
        zoneTypesRecycler.addItemDecoration(decoration);
    }

    private class ZoneTypeItemListener implements ZoneTypesAdapter.TypeItemViewListener {

        @Override
        public void onTypeClick(SimpleItemView view, ZoneType type) {
            // Each tap sends the stored room and the tapped type to the presenter, which then
            // drives the updating dialog and the result callbacks.
            getPresenter().updateIcon(room, type);
        }
    }

    /**
     * showUpdatingIcon calls this with the single string id of the updating message.
     */
    protected abstract void showLoadingDialog(Fragment caller, int... messageIds);

    protected abstract void showDialogFragment(Fragment caller, DialogFragment dialogFragment, String tag);

    public interface ConfigureZoneIconViewListener {

        void zoneIconUpdated(ConstellationRoomInfo zone);
    }
}
