/*
 * Drives the Wi-Fi network picker screen. It builds its component and presenter, lists networks
 * through NetworksAdapter, and adds a pull-to-refresh area above the list that starts a new scan.
 * While a scan runs, pulling is disabled and an animated spinner replaces the Wi-Fi image;
 * hideScanning restores both. Network taps and clicks on the can't-find-Wi-Fi view go to the host
 * through WifiNetworksViewListener, which falls back to a do-nothing listener whenever the
 * fragment is detached.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.networks.NetworksMvpAdapter;
import com.rensalio.rensonshared.feature.networks.NetworksMvpFragment;
import com.rensalio.rensonshared.feature.networks.item.NetworkItemViewListener;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.model.network.Network;
import com.rensalio.rensonshared.widget.SimpleSpinnerLayout;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.rensalio.ui.widget.GravityToast;

public class WifiNetworksFragment extends
        NetworksMvpFragment<WifiNetworksView, WifiNetworksPresenter, WifiNetworksViewState>
        implements WifiNetworksView {

    /**
     * Set by the view binding. setupPtrScrollView adds the refresh view into it, so rootView must
     * already be bound when onViewCreated reaches that call.
     */
    ViewGroup rootView;

    RecyclerView recyclerViewWifis;

    /**
     * These three views are created in setupPtrScrollView, not bound, so they stay null until
     * onViewCreated. showScanning and hideScanning dereference them.
     */
    private ImageView imgViewHbWifi;
    private ImageView imgViewSpinner;
    private PullToRefreshScrollView ptrScrollView;

    private WifiNetworksComponent wifiNetworksComponent;

    /**
     * Starts as the static no-op listener, so clicks before attach are dropped instead of reaching
     * a null listener.
     */
    private WifiNetworksViewListener wifiNetworksViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement WifiNetworksViewListener; otherwise this cast throws
        // ClassCastException during attach.
        wifiNetworksViewListener = (WifiNetworksViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPtrScrollView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, callbacks go to the no-op listener instead of the old host.
        wifiNetworksViewListener = dummyViewListener;
    }

    @Override
    public WifiNetworksPresenter createPresenter() {
        // Relies on injectDependencies having set wifiNetworksComponent; if called before that, it
        // throws NullPointerException.
        return wifiNetworksComponent.presenter();
    }

    @Override
    public WifiNetworksViewState createViewState() {
        return new WifiNetworksViewState();
    }

    @Override
    public void hideScanning() {
        super.hideScanning();
        // Once scanning ends, pulling is allowed again, but only from the top edge.
        ptrScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        imgViewHbWifi.setVisibility(View.VISIBLE);
        ((AnimationDrawable) imgViewSpinner.getDrawable()).stop();
        // The animation is stopped before hiding. The spinner's drawable must be an
        // AnimationDrawable, or the cast above throws.
        imgViewSpinner.setVisibility(View.GONE);
    }

    @Override
    public void injectDependencies() {
        wifiNetworksComponent = DaggerWifiNetworksComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        // This call does nothing for the fragment's fields. The component is kept so that
        // createPresenter can ask it for the presenter.
        wifiNetworksComponent.inject(this);
    }

    @Override
    protected NetworksMvpAdapter<?> setupNetworksAdapter() {
        // Row taps go through NetworkItemListener to whichever host listener is current.
        return new NetworksAdapter(new NetworkItemListener());
    }

    @Override
    protected void setupNetworksRecycler(NetworksMvpAdapter adapter) {
        recyclerViewWifis.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewWifis.setNestedScrollingEnabled(false);
        recyclerViewWifis.setAdapter(adapter);
        ColorDividerItemDecoration itemDecoration = new ColorDividerItemDecoration(ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        // Dividers are drawn only between rows, with none above the first row or below the last.
        itemDecoration.setDrawExteriorDividers(false);
        recyclerViewWifis.addItemDecoration(itemDecoration);
    }

    @Override
    public void showScanning() {
        super.showScanning();
        // DISABLED stops a second pull from starting another scan while one is running.
        ptrScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        imgViewHbWifi.setVisibility(View.GONE);
        imgViewSpinner.setVisibility(View.VISIBLE);
        ((AnimationDrawable) imgViewSpinner.getDrawable()).start();
    }

    @Override
    public void showScanningError(int errorMessageRes) {
        // Both overloads show a short centered toast; this one takes a string resource id.
        GravityToast.makeCenteredText(getContext(), errorMessageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showScanningError(String errorMessage) {
        GravityToast.makeCenteredText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void startScanning() {
        presenter.startSearchForWifis();
    }

    void onCantFindWifi() {
        // Reached from the click binding on cant_find_wifi_view.
        wifiNetworksViewListener.cantFindNetwork();
    }

    private void setupPtrScrollView() {
        // Built in code so that its loading indicator and scroll view can be customized through
        // the two overridden factory methods.
        ptrScrollView = new PullToRefreshScrollView(getContext()) {
            @Override
            protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
                Orientation orientation = getFilteredPullToRefreshScrollDirection();
                // Replaces the library's default pull indicator with the shared spinner layout,
                // keeping the filtered scroll direction.
                return new SimpleSpinnerLayout(context, mode, orientation, attrs);
            }

            @Override
            protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
                ScrollView scrollView = super.createRefreshableView(context, attrs);
                // fillViewport stretches short content to the scroll view's visible height.
                scrollView.setFillViewport(true);
                return scrollView;
            }
        };
        // Inflated into the scroll view, so the two image lookups below search that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_wifi_networks_ptr, ptrScrollView);
        this.imgViewHbWifi = (ImageView) ptrScrollView.findViewById(R.id.img_hb_wifi);
        this.imgViewSpinner = (ImageView) ptrScrollView.findViewById(R.id.img_spinner);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These params assume rootView is a RelativeLayout. They place the refresh area above
        // view_networks, so it fills the space over the list instead of covering it.
        params.addRule(RelativeLayout.ABOVE, R.id.view_networks);
        rootView.addView(ptrScrollView, params);
        ptrScrollView.setOnRefreshListener(new PullToRefreshListener());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wifi_networks;
    }

    private class NetworkItemListener implements NetworkItemViewListener {
        @Override
        public void onSelectNetwork(Network network) {
            // The cast assumes every network in this list is a HomeNetwork; any other subtype
            // throws ClassCastException.
            wifiNetworksViewListener.selectNetwork((HomeNetwork) network);
        }
    }

    private class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // Refreshes already in the MANUAL_REFRESHING state are ignored; only other states
            // start a scan.
            if (refreshView.getState() != PullToRefreshBase.State.MANUAL_REFRESHING) {
                // The pull indicator is dismissed right away; scanning progress is shown by the spinner image
                ptrScrollView.onRefreshComplete();
                presenter.startSearchForWifis();
            }
        }
    }

    /**
     * Static and stateless, so one instance serves every fragment.
     */
    private static WifiNetworksViewListener dummyViewListener = new WifiNetworksViewListener() {
        @Override
        public void selectNetwork(HomeNetwork network) {
        }

        @Override
        public void cantFindNetwork() {
        }
    };

    /**
     * The hosting context must implement this, as onAttach casts to it.
     */
    public interface WifiNetworksViewListener {
        void selectNetwork(HomeNetwork network);
        void cantFindNetwork();
    }
}
