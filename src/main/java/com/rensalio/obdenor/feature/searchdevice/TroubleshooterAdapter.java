/*
 * Supplies RecyclerView rows that all share the recycler_item_troubleshooter shell. On each bind,
 * the shell's FrameLayout is filled with the cell layout at that position, so the list shows the
 * given layouts in array order.
 */
package com.rensalio.obdenor.feature.searchdevice;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.obdenor.R;

class TroubleshooterAdapter extends RecyclerView.Adapter<TroubleshooterAdapter.ItemViewHolder> {
    private final Context context;
    private final int[] layoutResources;

    TroubleshooterAdapter(@NonNull Context context, @NonNull int[] layoutResources) {
        this.context = context;
        this.layoutResources = layoutResources;
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of layouts; an empty array gives an empty list.
        return layoutResources.length;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setContentView(context, layoutResources[position]);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same shell and the default view type, so any holder may be reused for
        // any position.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_troubleshooter, parent, false));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_container)
        FrameLayout containerView;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContentView(Context context, @LayoutRes int layoutResource) {
            // Recycled holders still hold the previous cell's views; clearing them first keeps old
            // and new cells from stacking inside the container.
            containerView.removeAllViews();
            LayoutInflater.from(context).inflate(layoutResource, containerView);
        }
    }
}
