/*
 * RecyclerView adapter listing zone types; each row shows the type's drawable and text, and the
 * selected row also shows a check mark. setTypes replaces the list and redraws all rows, while
 * setSelectedType redraws only the old and new selected rows. Each holder stores its row's type in
 * the view tag. A click travels from the holder through TypeViewListener to whatever
 * TypeItemViewListener the adapter holds at that moment.
 */
package com.rensalio.obdenor.feature.base.configurezones.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.rensalio.ui.util.ResourcesUtils;

import java.util.Collection;
import java.util.List;

class ZoneTypesAdapter extends RecyclerView.Adapter<ZoneTypesAdapter.ItemViewHolder> {
    private final Context context;
    private List<ZoneType> zoneTypes;
    private TypeItemViewListener typeItemViewListener;
    private ZoneType selectedType;

    ZoneTypesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(zoneTypes);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ZoneType type = getZoneType(position);
        // onTypeClick later reads this tag back, so it must be set on every bind, because rows are
        // reused for other positions.
        holder.simpleItemView.setTag(type);
        holder.simpleItemView.setLeftImage(type.getDrawable(context));
        holder.simpleItemView.setTitle(type.getText(context));
        // Enum values compare by identity, so at most one row matches a non-null selectedType.
        holder.simpleItemView.setRightImage(getRightDrawable(type == selectedType));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets a forwarder rather than the adapter's listener itself, so a listener
        // that is set or changed after rows exist still receives their clicks.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_zone_icons, parent, false), new TypeViewListener());
    }

    void setSelectedType(ZoneType selectedType) {
        // The old row is refreshed before the field changes and the new row after, so the check
        // mark moves. setTypes must have run first: with no list yet, indexOf throws
        // NullPointerException.
        notifyItemChanged(getPosition(this.selectedType));
        this.selectedType = selectedType;
        notifyItemChanged(getPosition(this.selectedType));
    }

    void setTypeItemViewListener(TypeItemViewListener typeItemViewListener) {
        this.typeItemViewListener = typeItemViewListener;
    }

    void setTypes(Collection<ZoneType> types) {
        this.zoneTypes = CollectionUtils.asList(types);
        notifyDataSetChanged();
    }

    private int getPosition(ZoneType type) {
        return zoneTypes.indexOf(type);
    }

    private Drawable getRightDrawable(boolean isSelected) {
        if (isSelected)
            return ResourcesUtils.getDrawable(context, R.drawable.ic_check);
        return null;
    }

    private ZoneType getZoneType(int position) {
        return zoneTypes.get(position);
    }

    interface TypeItemViewListener {

        void onTypeClick(SimpleItemView view, ZoneType type);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        SimpleItemView simpleItemView;
        private final TypeItemViewListener typeItemViewListener;

        private ItemViewHolder(View itemView, TypeItemViewListener typeItemViewListener) {
            super(itemView);
            this.typeItemViewListener = typeItemViewListener;
            ButterKnife.bind(this, itemView);
        }

        void onTypeClick() {
            typeItemViewListener.onTypeClick(simpleItemView, (ZoneType) simpleItemView.getTag());
        }
    }

    private class TypeViewListener implements TypeItemViewListener {

        @Override
        public void onTypeClick(SimpleItemView view, ZoneType type) {
            // Clicks that arrive before setTypeItemViewListener has been called are dropped.
            if (typeItemViewListener != null)
                typeItemViewListener.onTypeClick(view, type);
        }
    }
}
