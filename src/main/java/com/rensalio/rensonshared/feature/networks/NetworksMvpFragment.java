/*
 * Base fragment that shows scanned networks through a NetworksMvpAdapter and copies each update
 * into its view state. onViewCreated gets the adapter and the recycler setup from the subclass,
 * and a fresh view state starts the subclass's startScanning after a 250 ms delay.
 */
package com.rensalio.rensonshared.feature.networks;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.network.Network;

import java.util.Collection;

public abstract class NetworksMvpFragment<V extends NetworksMvpView, P extends BaseMvpPresenter<V>, VS extends NetworksMvpViewState<V>> extends BaseMvpViewStateFragment<V, P, VS> implements NetworksMvpView {

    private NetworksMvpAdapter networksAdapter;

    /*
        Lifecycle
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNetworksRecycler();
    }

    @Override
    public void onNewViewStateInstance() {
        // Start scanning after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startScanning();
            }
        }, 250);
    }

    /*
        NetworksMvpView
     */

    @Override
    public void hideScanning() {
        // Only the view state flag changes here; any visible scanning indicator is left to
        // subclasses.
        viewState.setScanning(false);
    }

    @Override
    public void showNetworks(Collection<Network> networks) {
        viewState.setNetworks(networks);

        // networksAdapter is set in onViewCreated, so this must not run before the view exists.
        networksAdapter.setNetworks(networks);
    }

    @Override
    public void showScanning() {
        viewState.setScanning(true);
    }

    /*
        Private API
     */

    private void setupNetworksRecycler() {
        networksAdapter = setupNetworksAdapter();
        setupNetworksRecycler(networksAdapter);
    }

    protected abstract void startScanning();

    protected abstract NetworksMvpAdapter setupNetworksAdapter();

    protected abstract void setupNetworksRecycler(NetworksMvpAdapter networksAdapter);
}
