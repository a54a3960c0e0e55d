/*
 * Base RecyclerView adapter for a list of networks. setNetworks stores and sorts the list, and
 * onCreateViewHolder inflates the subclass layout and gives every holder the same
 * NetworkItemViewListener. onAttachedItemView pushes each row's Network into its
 * NetworkItemLayout, then runs the subclass binding. Subclasses supply the layout resource, the
 * holder and any extra binding.
 */
package com.rensalio.rensonshared.feature.networks;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.feature.networks.item.NetworkItemLayout;
import com.rensalio.rensonshared.feature.networks.item.NetworkItemViewListener;
import com.rensalio.rensonshared.model.network.Network;
import com.rensalio.ui.adapter.RecyclerViewAdapterWithAttachListener;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class NetworksMvpAdapter<VH extends NetworksMvpAdapter.ItemViewHolder> extends RecyclerViewAdapterWithAttachListener<VH> {

    private final NetworkItemViewListener networkItemViewListener;

    private List<Network> networks;

    protected NetworksMvpAdapter(NetworkItemViewListener networkItemViewListener) {
        this.networkItemViewListener = networkItemViewListener;
    }

    @Override
    public final int getItemCount() {
        return CollectionUtils.getSize(networks);
    }

    @Override
    protected final void onAttachedItemView(VH holder, int position) {
        // Binding happens in this attach hook because NetworkItemLayout.setNetwork ignores calls
        // while the row is not attached to a window; the subclass hook runs after the layout has
        // its network.
        Network item = getItem(position);
        holder.getNetworkItemLayout().setNetwork(item);
        onBindViewHolder(holder, item);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(), parent, false);
        return onCreateViewHolder(itemView, networkItemViewListener);
    }

    void setNetworks(Collection<Network> networks) {
        this.networks = CollectionUtils.asList(networks);
        if (networks != null) {
            // Collections.reverseOrder uses Network's natural ordering, so elements must be
            // Comparable, and the list ends up in descending order.
            Collections.sort(this.networks, Collections.reverseOrder());
        }
        notifyDataSetChanged();
    }

    protected int getPosition(String networkName) {
        if (networks != null && networkName != null) {
            for (int i = 0; i < networks.size(); i++) {
                if (networks.get(i).getName().equals(networkName)) {
                    return i;
                }
            }
        }
        // Integer.MIN_VALUE means no match, and also covers a null list or a null name; otherwise
        // the first index with an equal name is returned.
        return Integer.MIN_VALUE;
    }

    /*
        Protected API
     */

    protected abstract void onBindViewHolder(VH holder, Network network);

    protected abstract int getItemLayoutRes();

    protected abstract VH onCreateViewHolder(View view, NetworkItemViewListener networkItemViewListener);

    /*
        Private API
     */

    private Network getItem(int position) {
        return networks.get(position);
    }

    /*
        Inner classes
     */

    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        protected ItemViewHolder(View itemView, NetworkItemViewListener networkItemViewListener) {
            super(itemView);
            // Views are bound first so that a subclass can return a ButterKnife-bound field from
            // getNetworkItemLayout before the listener is set on it.
            ButterKnife.bind(this, itemView);
            getNetworkItemLayout().setNetworkItemViewListener(networkItemViewListener);
        }

        protected abstract NetworkItemLayout getNetworkItemLayout();
    }
}
