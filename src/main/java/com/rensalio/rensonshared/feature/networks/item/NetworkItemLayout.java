/*
 * Abstract frame layout that acts as the MVP view for one network row. injectDependencies creates
 * the component that createPresenter takes its presenter from. A click passes the row's listener
 * to the presenter, and setNetwork loads a network into the presenter only while the view is
 * attached.
 */
package com.rensalio.rensonshared.feature.networks.item;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rensalio.mvp.framelayout.BaseMvpFrameLayout;
import com.rensalio.rensonshared.model.network.Network;

public abstract class NetworkItemLayout extends BaseMvpFrameLayout<NetworkItemView, NetworkItemPresenter> implements NetworkItemView {

    private NetworkItemComponent component;

    private NetworkItemViewListener networkItemViewListener;

    public NetworkItemLayout(Context context) {
        super(context);
    }

    public NetworkItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
        BaseMvpFrameLayout
     */

    @Override
    public final NetworkItemPresenter createPresenter() {
        // injectDependencies must have run first; component is null until then.
        return component.presenter();
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap selects the network
        // once.
        setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                presenter.selectNetwork(networkItemViewListener);
            }
        });
    }

    @Override
    public final void injectDependencies() {
        component = DaggerNetworkItemComponent.create();
    }

    /*
        Public API
     */

    public final void setNetworkItemViewListener(NetworkItemViewListener networkItemViewListener) {
        this.networkItemViewListener = networkItemViewListener;
    }

    public final void setNetwork(Network network) {
        // A detached row skips the update entirely; NetworksMvpAdapter calls this again from its
        // attach hook.
        if (ViewCompat.isAttachedToWindow(this)) {
            presenter.setNetwork(network);
            presenter.loadNetwork();
        }
    }
}
