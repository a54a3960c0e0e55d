/*
 * Lets rows be swiped left, with no drag directions, and moves only the row's foreground
 * SimpleItemView, so the backgroundView underneath shows through during the swipe. The background
 * becomes visible when a row is selected and is hidden again in clearView. A finished swipe goes
 * to the listener with the row's adapter position, and this class never removes the row itself.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.rensalio.rensonshared.widget.SimpleItemView;

public class DevicesUnlinkRecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    public interface DevicesUnlinkRecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private DevicesUnlinkRecyclerItemTouchHelperListener listener;

    public DevicesUnlinkRecyclerItemTouchHelper(final DevicesUnlinkRecyclerItemTouchHelperListener listener) {
        // 0 drag flags and LEFT swipe flags: rows cannot be reordered, and only a leftward swipe
        // counts.
        super(0, ItemTouchHelper.LEFT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // viewHolder is null when a selection ends, so only a newly selected row gets its
        // background shown here; hiding it is left to clearView.
        if (viewHolder != null) {
            // This cast and the ones below assume every holder in the attached list is a
            // DevicesUnlinkAdapter.ItemViewHolder.
            final DevicesUnlinkAdapter.ItemViewHolder itemViewHolder = (DevicesUnlinkAdapter.ItemViewHolder) viewHolder;
            final SimpleItemView simpleItemView = itemViewHolder.simpleItemView;
            final View backgroundView = itemViewHolder.backgroundView;
            getDefaultUIUtil().onSelected(simpleItemView);
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildDrawOver(
            final Canvas c,
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final float dX,
            final float dY,
            final int actionState,
            final boolean isCurrentlyActive) {

        final SimpleItemView simpleItemView = ((DevicesUnlinkAdapter.ItemViewHolder) viewHolder).simpleItemView;
        // Passing simpleItemView instead of the whole item view makes the default translation move
        // only the foreground layer.
        getDefaultUIUtil().onDrawOver(c, recyclerView, simpleItemView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final DevicesUnlinkAdapter.ItemViewHolder itemViewHolder = (DevicesUnlinkAdapter.ItemViewHolder) viewHolder;
        final SimpleItemView simpleItemView = itemViewHolder.simpleItemView;
        // Resets the foreground's translation and hides the background, so a row brought back
        // after a cancelled or failed unlink looks untouched.
        getDefaultUIUtil().clearView(simpleItemView);
        itemViewHolder.backgroundView.setVisibility(View.GONE);
    }

    @Override
    public void onChildDraw(
            final Canvas c,
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final float dX,
            final float dY,
            final int actionState,
            final boolean isCurrentlyActive) {

        final SimpleItemView simpleItemView = ((DevicesUnlinkAdapter.ItemViewHolder) viewHolder).simpleItemView;
        getDefaultUIUtil().onDraw(c, recyclerView, simpleItemView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe finishes, and the fragment uses it to fetch the
        // device for confirmation.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }
}
