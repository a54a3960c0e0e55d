/*
 * Shows a fixed list of two troubleshooting tips. Every row inflates the same outer layout. On
 * bind, the row's container is emptied and refilled with the tip layout for that row's position.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.rensalio.obdenor.R;

class TroubleshooterAdapter extends RecyclerView.Adapter<TroubleshooterAdapter.ItemViewHolder> {

    private final Context context;

    TroubleshooterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only positions 0 and 1 occur, because getItemCount returns 2. Position 0 gets cell 1 and
        // position 1 gets cell 2. Any other position would keep whatever the container already
        // holds.
        switch (position) {
            case 0:
                holder.setContentView(context, R.layout.recycler_item_network_troubleshooter_cell_1);
                break;
            case 1:
                holder.setContentView(context, R.layout.recycler_item_network_troubleshooter_cell_2);
                break;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_troubleshooter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Raising this count needs a matching case in onBindViewHolder.
        return 2;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        FrameLayout containerView;

        private ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets containerView once per holder, before any bind call.
            ButterKnife.bind(this, itemView);
        }

        private void setContentView(Context context, int layoutRes) {
            // Holders are reused across positions. Without this clear, a holder moved from
            // position 0 to 1 would show both tips stacked.
            containerView.removeAllViews();
            LayoutInflater.from(context).inflate(layoutRes, containerView);
        }
    }
}
