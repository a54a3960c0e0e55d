/*
 * Fragment for the device search screen. It builds its SearchComponent from the application's
 * library component, takes its presenter from that component, creates a fresh SearchViewState, and
 * passes presenter callbacks to the hosting context. The host must implement SearchViewListener.
 * After onDetach, a do-nothing listener stands in, so callbacks that arrive late are dropped. It
 * also runs the spinner animation, and when the target device is missed it shows a toast before
 * switching to the no-devices display.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.search.SearchMvpFragment;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

public class SearchFragment extends SearchMvpFragment<SearchView, SearchPresenter, SearchViewState>
        implements SearchView {

    private static SearchViewListener dummyViewListener = new SearchViewListener() {
        @Override
        public void targetDeviceFound(DiscoveredDeviceInfo info) {

        }

        @Override
        public void newDeviceFound(DiscoveredDeviceInfo info) {

        }

        @Override
        public void onViewStateCreated(SearchFragment fragment) {

        }
    };

    /**
     * Package-private so SearchFragmentBuilder.injectArguments can set it from the isTaskRoot
     * argument; isTaskRoot() returns it.
     */
    boolean isTaskRoot;

    /**
     * These views are package-private so SearchFragment_ViewBinding can assign and clear them.
     */
    TextView subtitleText;

    ImageView imgViewSpinner;

    private SearchComponent searchComponent;
    private SearchViewListener searchViewListener = dummyViewListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement SearchViewListener.
        searchViewListener = (SearchViewListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchViewListener = dummyViewListener;
    }

    @Override
    public SearchPresenter createPresenter() {
        // searchComponent is set only in injectDependencies, which must run before this.
        return searchComponent.presenter();
    }

    @Override
    public SearchViewState createViewState() {
        return new SearchViewState();
    }

    @Override
    public void injectDependencies() {
        searchComponent = DaggerSearchComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        searchComponent.inject(this);
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        searchViewListener.onViewStateCreated(this);
    }

    @Override
    public void showSearchingForDevice(boolean isSearching) {
        super.showSearchingForDevice(isSearching);
        if (isSearching) {
            // The spinner's drawable must be an AnimationDrawable, or the cast throws
            // ClassCastException. It is started after the view is made visible and stopped after
            // it is hidden.
            imgViewSpinner.setVisibility(View.VISIBLE);
            ((AnimationDrawable) imgViewSpinner.getDrawable()).start();
        } else {
            imgViewSpinner.setVisibility(View.INVISIBLE);
            ((AnimationDrawable) imgViewSpinner.getDrawable()).stop();
        }
    }

    @Override
    public boolean isTaskRoot() {
        return isTaskRoot;
    }

    @Override
    public void showNewDeviceFound(DiscoveredDeviceInfo deviceInfo) {
        searchViewListener.newDeviceFound(deviceInfo);
    }

    @Override
    public void showTargetDeviceFound(DiscoveredDeviceInfo deviceInfo) {
        searchViewListener.targetDeviceFound(deviceInfo);
    }

    @Override
    public void showTargetDeviceNotFound(String targetDeviceName) {
        GravityToast.makeCenteredText(getContext(), getString(R.string.search_device_target_not_found, targetDeviceName), Toast.LENGTH_SHORT).show();
        showNoDevicesFound();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_device;
    }

    public interface SearchViewListener {
        void targetDeviceFound(DiscoveredDeviceInfo deviceInfo);

        void newDeviceFound(DiscoveredDeviceInfo deviceInfo);

        void onViewStateCreated(SearchFragment fragment);
    }
}
