/*
 * Shows the dashboard's list of zones under a collapsible header and lets the user drag zones into
 * a new order. setZones sets the header's status from the zones' pollution levels and hands the
 * list to a ZonesAdapter. A long press on a non-home zone switches to the reorder header and
 * starts an ItemTouchHelper drag, whose moves go to ZonesAdapter.moveZone. The done button ends
 * reordering and reports the adapter's order through ZonesViewListener, which also receives
 * header, item and image clicks. The view fields must already be bound when init runs, since
 * setupZonesRecycler uses zonesRecycler.
 */
package com.rensalio.obdenor.feature.home.dashboard.zones;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;

public class DashboardZonesView extends BaseFrameLayout {

    /**
     * These view fields are filled in by DashboardZonesView_ViewBinding, so they are
     * package-private rather than private.
     */
    View backgroundView;
    View headerView;
    ImageView statusIconImage;
    TextView headerText;
    ImageView downArrowImage;
    View headerReorderView;
    RecyclerView zonesRecycler;

    /**
     * Created once in setupZonesRecycler; the long-press and touch handlers call its startDrag to
     * begin moving a zone.
     */
    private ItemTouchHelper itemTouchHelper;

    private ZonesAdapter zonesAdapter;
    private ZonesViewListener zonesViewListener;
    /**
     * When set and its user cannot control it, long-pressing a zone shows the renter alert instead
     * of starting a reorder; a null device skips that check.
     */
    private CloudDevice linkedDevice;

    @Override
    public int getLayoutRes() {
        return R.layout.view_dashboard_zones;
    }

    public DashboardZonesView(Context context) {
        super(context);
    }

    public DashboardZonesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardZonesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        setupZonesRecycler();
    }

    /**
     * Ends the reorder mode that ZoneItemListener.onZoneItemLongClick began: the adapter leaves
     * reordering, the normal header returns, and the listener gets the zones in the adapter's
     * current order, that is, after any drags.
     */
    void onDone() {
        zonesAdapter.setReorderingZones(false);
        headerReorderView.setVisibility(GONE);
        headerView.setVisibility(VISIBLE);
        if (zonesViewListener != null) zonesViewListener.onZonesReordered(zonesAdapter.getZones());
    }

    void onHeader() {
        if (zonesViewListener != null) zonesViewListener.onHeaderClick(this);
    }

    public void setLinkedDevice(CloudDevice linkedDevice) {
        this.linkedDevice = linkedDevice;
    }

    public void setZonesViewListener(ZonesViewListener zonesViewListener) {
        this.zonesViewListener = zonesViewListener;
    }

    /**
     * Reads the laid-out height, so this returns 0 before the header has been laid out.
     */
    public int getHeaderHeight() {
        return headerView.getHeight();
    }

    public void setExpanded(boolean expanded) {
        // A scaleY of -1 mirrors the arrow vertically: expanded shows it as drawn, collapsed shows
        // it flipped.
        downArrowImage.setScaleY(expanded ? 1.f : -1.f);
    }

    public void setZones(Collection<Zone> zones) {
        // Updates the header before the list; both read the same collection.
        setHeader(zones);
        zonesAdapter.setZones(zones);
    }

    private void setHeader(Collection<Zone> zones) {
        // An empty collection, as judged by CollectionUtils.isEmpty, dims the header to half
        // opacity, makes it unclickable and hides the arrow, so the list cannot be expanded.
        if (CollectionUtils.isEmpty(zones)) {
            headerView.setAlpha(.5f);
            headerView.setClickable(false);
            headerText.setText(R.string.dashboard_no_data);
            statusIconImage.setImageResource(R.drawable.ic_status_error);
            downArrowImage.setVisibility(INVISIBLE);
        } else {
            // Each branch sets alpha, clickability, text and arrow visibility itself, so a header
            // dimmed by an earlier empty list is fully restored here.
            downArrowImage.setVisibility(VISIBLE);
            headerView.setAlpha(1.f);
            headerView.setClickable(true);
            headerText.setText(R.string.dashboard_zones);
            // The first zone at MEDIUM or HIGH pollution sets the not-ok icon and returns; for
            // example, if the second of three zones is HIGH, the third is never checked. The ok
            // icon is reached only when no zone is MEDIUM or HIGH.
            for (Zone zone : zones) {
                if (zone.getPollutionLevel() == PollutionLevel.MEDIUM || zone.getPollutionLevel() == PollutionLevel.HIGH) {
                    statusIconImage.setImageResource(R.drawable.ic_status_nok);
                    return;
                }
            }
            statusIconImage.setImageResource(R.drawable.ic_status_ok);
        }
    }

    private void setupZonesRecycler() {
        zonesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        itemTouchHelper = new ItemTouchHelper(new ZonesAdapterTouchHelperCallback());
        itemTouchHelper.attachToRecyclerView(zonesRecycler);

        zonesAdapter = new ZonesAdapter(getContext());
        zonesAdapter.setZoneItemViewListener(new ZoneItemListener());
        zonesRecycler.setAdapter(zonesAdapter);
        // Divider drawn between rows in the background color, with a height taken from the
        // recycler_divider_height dimension.
        final ColorDividerItemDecoration decoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackground),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        zonesRecycler.addItemDecoration(decoration);
    }

    /**
     * Interface for callbacks related to certain {@link DashboardZonesView} events.
     */
    public interface ZonesViewListener {

        /**
         * Invoked when the header is clicked.
         */
        void onHeaderClick(DashboardZonesView dashboardZonesView);

        /**
         * Invoked when a zone is clicked.
         */
        void onZoneItemClick(Zone zone);

        /**
         * Invoked when a zone's image is clicked.
         */
        void onZoneImageClick(Zone zone);

        /**
         * Invoked when zones have been reordered.
         */
        void onZonesReordered(Collection<Zone> zones);
    }

    /**
     * Implements ItemTouchHelper.Callback.
     */
    private class ZonesAdapterTouchHelperCallback extends ItemTouchHelper.SimpleCallback {

        ZonesAdapterTouchHelperCallback() {
            // Allows dragging up and down, with no swipe directions.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // Swiping is turned off, and the swipe directions are 0, so onSwiped has nothing to do
            // and stays empty.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A home zone gets no drag directions, so it cannot be dragged. Other zones, and any
            // holder that is not a ZoneItemViewHolder, keep the up/down directions from the
            // constructor.
            if (viewHolder instanceof ZonesAdapter.ZoneItemViewHolder) {
                final Zone zone = ((ZonesAdapter.ZoneItemViewHolder) viewHolder).zoneItemView.getZone();
                if (ZoneType.fromRensonlibEquivalent(zone.getType()) == ZoneType.HOME) return 0;
            }
            return super.getDragDirs(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the zone in the adapter between the two current adapter positions; returning
            // true tells ItemTouchHelper the move was accepted, so it keeps tracking the dragged
            // item at its new position.
            zonesAdapter.moveZone(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    /**
     * Implements ZoneItemViewListener.
     */
    private class ZoneItemListener implements ZonesAdapter.ZoneItemViewListener {

        @Override
        public boolean onZoneItemLongClick(ZonesAdapter.ZoneItemViewHolder zoneItemViewHolder, Zone zone) {
            // Checks run in order: demo mode shows the demo alert, then a linked device the user
            // cannot control shows the renter alert. Only otherwise does a non-home zone outside
            // reorder mode start reordering. Returns true only when a drag was started, so alerts
            // and ignored presses report the long click as not consumed.
            if (DemoUtils.isDemoModeActive(getContext())) AlertUtils.showDemoAlert(getContext());
            else if (linkedDevice != null && !linkedDevice.getUserCanControl()) AlertUtils.showRenterAlert(getContext());
            else if (!zonesAdapter.isReorderingZones() && ZoneType.fromRensonlibEquivalent(zone.getType()) != ZoneType.HOME) {
                // Swaps the normal header for the reorder header with the done button; onDone
                // swaps them back.
                headerView.setVisibility(GONE);
                headerReorderView.setVisibility(VISIBLE);
                zonesAdapter.setReorderingZones(true);
                itemTouchHelper.startDrag(zoneItemViewHolder);
                return true;
            }
            return false;
        }

        @Override
        public boolean onZoneItemTouch(ZonesAdapter.ZoneItemViewHolder zoneItemViewHolder, Zone zone) {
            // Once reorder mode is on, touching a non-home zone starts its drag at once, without
            // another long press.
            if (zonesAdapter.isReorderingZones() && ZoneType.fromRensonlibEquivalent(zone.getType()) != ZoneType.HOME) {
                itemTouchHelper.startDrag(zoneItemViewHolder);
                return true;
            }
            return false;
        }

        @Override
        public void onZoneItemClick(ZoneItemView zoneItemView, Zone zone) {
            if (zonesViewListener != null) zonesViewListener.onZoneItemClick(zone);
        }

        @Override
        public void onZoneImageClick(ZoneItemView zoneItemView, Zone zone) {
            if (zonesViewListener != null) zonesViewListener.onZoneImageClick(zone);
        }
    }
}
